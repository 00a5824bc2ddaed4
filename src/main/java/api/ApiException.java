/*
 * Checked exception the request classes throw when a server call fails, optionally with its cause.
 */
package api;

/**
 * A request to the SDK's server that did not give a usable answer.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
