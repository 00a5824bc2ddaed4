package app.surveys;

/**
 * Callback with one no-argument method, onError; no error details reach the listener.
 */
public interface OnErrorListener {
    void onError();
}
