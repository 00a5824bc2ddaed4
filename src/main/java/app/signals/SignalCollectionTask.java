package app.signals;

import android.content.Context;

import dispatch.SignalCounter;

import java.util.Map;

import org.json.JSONObject;

import results.Result;

public abstract class SignalCollectionTask implements SignalCollector {
  public final class SignalCallbackRunnable implements Runnable {
    public final SignalListener listener;
    public final Result result;

    public SignalCallbackRunnable(SignalListener listener, Result result) {
      this.listener = listener;
      this.result = result;
    }

    /**
     * result.data must be a Map. A non-empty map wins over any error, and an empty map with no
     * error reports an empty string.
     */
    @Override
    public final void run() {
      Map<String, Object> signalSuccess = (Map<String, Object>) result.data;
      if (signalSuccess.size() > 0) {
        listener.onSignalsCollected(new JSONObject(signalSuccess).toString());
      } else {
        String signalError = (String) result.error;
        if (signalError == null) {
          listener.onSignalsCollected("");
        } else {
          listener.onSignalsCollectionFailed(signalError);
        }
      }
    }
  }

  /**
   * Collects the interstitial and the rewarded signal; the listener gets them as one JSON text
   * once both collectors are done, or the error when none came.
   */
  public void collectBiddingSignals(Context context, SignalListener listener) {
    Result result = new Result();
    SignalCounter counter = new SignalCounter(2, new SignalCallbackRunnable(listener, result));
    collectSignals(context, true, counter, result);
    collectSignals(context, false, counter, result);
  }

  /**
   * Counts an unsupported format as one finished collector, so waiters are still notified, with
   * the error set.
   */
  public static void notifySupportError(String adFormat, SignalCounter latch, Result result) {
    result.error = String.format("Operation Not supported: %s.", adFormat);
    // Locking the latch keeps the decrement and the check together when collectors finish on
    // different threads.
    synchronized (latch) {
      // Runs the callback once the last pending collector has finished.
      if (--latch.pending <= 0 && latch.callback != null) {
        ((Runnable) latch.callback).run();
      }
    }
  }

}
