/*
 * Collects a bidding signal for interstitial or rewarded ads through the Google Mobile Ads
 * QueryInfo API. collectSignals turns the boolean into a fixed signal key and hands off to
 * collectSignalsForAd. That method builds an ad request from the stored factory and starts
 * QueryInfo.generate. The key and a SignalSink wrapping the group and result go to a
 * QueryInfoCallback, which receives the asynchronous outcome.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;

import app.signals.SignalCollectionTask;
import app.signals.SignalSink;

import dispatch.SignalCounter;

import results.Result;

public final class ScarBiddingSignalProvider extends SignalCollectionTask {
    public final AdRequestFactory signalConfig;

    public ScarBiddingSignalProvider(AdRequestFactory signalConfig) {
        this.signalConfig = signalConfig;
    }

    @Override
    public final void collectSignals(Context context, boolean isInterstitial, SignalCounter group, Result result) {
        // The flag picks the signal key here and the ad format in collectSignalsForAd, so each key is sent with its
        // own format.
        collectSignalsForAd(context, isInterstitial ? "gmaScarBiddingInterstitialSignal" : "gmaScarBiddingRewardedSignal", isInterstitial, group, result);
    }

    @Override
    public final void collectSignalsForAd(Context context, String signalKey, boolean isInterstitial, SignalCounter group, Result result) {
        // createBuilder is called on every collection, so each generate call gets a request built
        // at that moment.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, this.signalConfig.createBuilder().build(), new QueryInfoCallback(signalKey, new SignalSink(group, result)));
    }
}
