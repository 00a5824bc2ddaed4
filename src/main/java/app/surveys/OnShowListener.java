package app.surveys;

/**
 * Callback with one no-argument method, onShow, which passes no data to the listener.
 */
public interface OnShowListener {
    void onShow();
}
