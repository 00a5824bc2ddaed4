// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): ExtractorsFactory.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
