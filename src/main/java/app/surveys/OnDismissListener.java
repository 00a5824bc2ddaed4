package app.surveys;

/**
 * Callback with one no-argument method, onDismiss, which passes no data to the listener.
 */
public interface OnDismissListener {
    void onDismiss();
}
