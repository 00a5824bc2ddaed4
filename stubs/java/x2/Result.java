/*
 * Stand-in for the payment SDK's (PayPal Android SDK) request result, which Maven Central does not
 * serve: the error code a request to the payment server ended with.
 */
package x2;

public final class Result {
    /** The error code, a String such as "invalid_nonce" or "SERVER_COMMUNICATION_ERROR". */
    public final Object code;
    /** Whether the server refused the request's authentication. */
    public final boolean authError;

    public Result(Object code, boolean authError) {
        this.code = code;
        this.authError = authError;
    }

    public boolean isAuthError() {
        return this.authError;
    }
}
