// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): the MP3 extractor's ID3 frame predicate: keeps COMM and MLLT frames.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2.e.f;

public final class d_2 {

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
