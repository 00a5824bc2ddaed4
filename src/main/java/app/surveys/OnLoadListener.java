package app.surveys;

/**
 * Callback with one no-argument method, onLoad, which passes no data to the listener.
 */
public interface OnLoadListener {
    void onLoad();
}
