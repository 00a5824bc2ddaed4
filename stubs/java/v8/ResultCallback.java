/*
 * Stand-in for the payment SDK's (PayPal Android SDK) callback that gets an access token or the
 * error that prevented it; Maven Central does not serve the SDK.
 */
package v8;

public interface ResultCallback {
    void onResult(String accessToken);

    void onError(Exception exception);
}
