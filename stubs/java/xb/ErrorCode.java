/*
 * Stand-in for the payment SDK's (PayPal Android SDK) message keys, which Maven Central does not
 * serve.
 */
package xb;

public enum ErrorCode {
    SESSION_EXPIRED_MESSAGE,
    TWO_FACTOR_AUTH_INVALID_ONE_TIME_PASSWORD,
    SERVER_PROBLEM
}
