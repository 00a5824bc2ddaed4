/*
 * An unchecked exception that AppInitializer uses to wrap failures in class loading, reflection
 * and initializers, so callers need no throws clause.
 */
package app.startup;

public final class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Exception cause) {
        super(message, cause);
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
