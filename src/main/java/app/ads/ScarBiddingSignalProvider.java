package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;

import app.signals.c_2;

import x2.d_2;

import xb.m0_2;

import y.e_2;

import zc.a_2;

public final class ScarBiddingSignalProvider extends c_2 {
    public final a_2 signalConfig;

    public ScarBiddingSignalProvider(a_2 signalConfig) {
        this.signalConfig = signalConfig;
    }

    @Override
    public final void a(Context context, boolean isInterstitial, e_2 group, d_2 result) {
        // The flag picks the signal key here and the ad format in b, so each key is sent with its
        // own format.
        b(context, isInterstitial ? "gmaScarBiddingInterstitialSignal" : "gmaScarBiddingRewardedSignal", isInterstitial, group, result);
    }

    @Override
    public final void b(Context context, String signalKey, boolean isInterstitial, e_2 group, d_2 result) {
        // The format comes only from isInterstitial, not from signalKey. The result arrives later
        // through the callback, which carries the key, group and result.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, this.signalConfig.a().build(), new uc.a_2(signalKey, new m0_2(group, result), 1));
    }
}
