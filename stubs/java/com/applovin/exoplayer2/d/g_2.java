// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): a DRM session event listener and its dispatcher.
// Used only by app.license.DispatchTask kind 2, which nothing in the app constructs; no player runs here, so there is no listener to tell.
package com.applovin.exoplayer2.d;

public interface g_2 {

    final class a_2 {

        public static void c(a_2 dispatcher, g_2 listener) {
        }
    }
}
