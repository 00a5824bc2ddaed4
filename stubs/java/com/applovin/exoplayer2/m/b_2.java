// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): a Bundleable value; b() rebuilds it from its Bundle.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b_2 implements g_2 {
    public final Bundle a;

    public b_2(Bundle bundle) {
        this.a = bundle;
    }

    public static g_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}
