// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): the default of ExtractorsFactory.createExtractors(Uri, Map): the factory's plain list.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
