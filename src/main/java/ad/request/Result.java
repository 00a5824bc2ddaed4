/*
 * Errors come either as shared singletons where there is nothing to carry (Empty, Missing) or as
 * wrappers that hold the cause, and getMessage builds the text for each.
 */
package ad.request;

/**
 * Outcome of an SDK step: a Success with its value, or an Error. Every failure of the SDK is an
 * Error, so one instanceof check sees them all.
 */
public abstract class Result<T> {

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    /**
     * Extends the raw Result, so an Error can be returned wherever any Result<T> is expected; for
     * example, requestAd returns a failed getUserId unchanged.
     */
    public static abstract class Error extends Result {
        public abstract String getMessage();

        /** The server answered with no content: no ad for this request. */
        public static final class Empty extends Error {
            /**
             * Shared instance; HttpTransport returns it for a 204 reply.
             */
            public static final Empty INSTANCE = new Empty();

            @Override
            public final String getMessage() {
                return "No survey available";
            }
        }

        /** A value the step needs was not there. */
        public static final class Missing extends Error {
            public static final Missing INSTANCE = new Missing();

            @Override
            public final String getMessage() {
                return "Missing value";
            }
        }

        /**
         * Wraps an IOException from HttpTransport; the message embeds the exception's toString,
         * which includes the class name.
         */
        public static final class Unexpected extends Error {
            public final Exception exception;

            public Unexpected(Exception exception) {
                this.exception = exception;
            }

            @Override
            public final String getMessage() {
                return "Unexpected error: " + this.exception;
            }
        }

        /** The server's reply could not be used; body is what it sent. */
        public static final class Failed extends Error {
            public final String body;
            public final Exception exception;

            public Failed(String body, Exception exception) {
                this.body = body;
                this.exception = exception;
            }

            @Override
            public final String getMessage() {
                // Uses only the exception's message; for example, "Request failed: Server returned
                // status code 500".
                return "Request failed: " + this.exception.getMessage();
            }
        }

        public static final class Thrown extends Error {
            public final Exception exception;

            public Thrown(Exception exception) {
                this.exception = exception;
            }

            @Override
            public final String getMessage() {
                // String.valueOf turns a null exception message into the text "null" instead of
                // returning null.
                return String.valueOf(this.exception.getMessage());
            }
        }
    }
}
