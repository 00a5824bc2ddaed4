/*
 * Stand-in for the payment SDK's (PayPal Android SDK) HTTP token listener, which Maven Central does
 * not serve: told the body of the token answer, or the failure.
 */
package v8;

public interface Listener {
    void onTokenResponse(String body);

    void onFailure(Exception exception);
}
