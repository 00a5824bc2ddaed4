/*
 * Each call records its value under the shared Result's lock, because several collectors write to
 * one Result. It then leaves the group once, whether it reported a signal or an error. A later
 * error overwrites an earlier one.
 */
package app.signals;

import java.util.Map;

import dispatch.SignalCounter;
import results.Result;

/**
 * Where one collector puts its signal or its error, and leaves its group.
 */
public final class SignalSink {
    public final SignalCounter group;
    public final Result result;

    public SignalSink(SignalCounter group, Result result) {
        this.group = group;
        this.result = result;
    }

    public final void onSignal(String key, String signal) {
        synchronized (this.result) {
            ((Map<String, Object>) this.result.data).put(key, signal);
        }
        this.group.leave();
    }

    public final void onError(String error) {
        synchronized (this.result) {
            this.result.error = error;
        }
        this.group.leave();
    }
}
