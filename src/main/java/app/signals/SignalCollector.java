/*
 * Lets a caller start signal collection for one event type. Each call reports its outcome through
 * the shared SignalCounter and Result it is given.
 */
package app.signals;

import android.content.Context;

import dispatch.SignalCounter;

import results.Result;

public interface SignalCollector {

  void collectSignals(
      Context context, boolean paidEvent, SignalCounter latch, Result result);

  void collectSignalsForAd(
      Context context,
      String encodedAdRequest,
      boolean paidEvent,
      SignalCounter countDownLatch,
      Result result);
}
