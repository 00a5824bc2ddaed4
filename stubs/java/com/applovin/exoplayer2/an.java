// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): the player's listener set; b_2 is a listener of a no-argument event.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2;

public final class an {

    public interface b_2 {
        void b();
    }
}
