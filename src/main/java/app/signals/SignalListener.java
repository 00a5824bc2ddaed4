/*
 * Callback that receives either the collected signals as one string or an error message.
 */
package app.signals;

public interface SignalListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
