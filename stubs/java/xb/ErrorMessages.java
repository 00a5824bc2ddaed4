/*
 * Stand-in for the payment SDK's (PayPal Android SDK) localized messages, which Maven Central does
 * not serve: the text for a message key or for a server error code.
 */
package xb;

public final class ErrorMessages {
    public static String get(ErrorCode code) {
        switch (code) {
            case SESSION_EXPIRED_MESSAGE:
                return "Your session has expired. Please try again.";
            case TWO_FACTOR_AUTH_INVALID_ONE_TIME_PASSWORD:
                return "The security code is not valid.";
            default:
                return "The payment could not be completed.";
        }
    }

    public static String forCode(String code) {
        if (code == null) {
            return get(ErrorCode.SERVER_PROBLEM);
        }
        return get(ErrorCode.SERVER_PROBLEM) + " (" + code + ")";
    }

    private ErrorMessages() {
    }
}
