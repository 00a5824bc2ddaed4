// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): the audio renderer's event dispatcher.
// Used only by app.license.DispatchTask kind 1, which nothing in the app constructs; no player runs here, so there is no listener to tell.
package com.applovin.exoplayer2.b;

public final class g_2 {

    public static final class a_2 {

        public static void g(a_2 dispatcher, String decoderName) {
        }
    }
}
