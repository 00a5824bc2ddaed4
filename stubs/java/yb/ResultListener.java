/*
 * Stand-in for the payment SDK's (PayPal Android SDK) request listener, which Maven Central does not
 * serve: told the result object of a request that succeeded, or the result of one that failed.
 */
package yb;

public interface ResultListener {
    void onSuccess(Object result);

    void handleResult(x2.Result result);
}
