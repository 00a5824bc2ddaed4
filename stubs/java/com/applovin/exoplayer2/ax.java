// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): a Bundleable value; c() rebuilds it from its Bundle.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ax implements g_2 {
    public final Bundle a;

    public ax(Bundle bundle) {
        this.a = bundle;
    }

    public static g_2 c(Bundle bundle) {
        return new ax(bundle);
    }
}
