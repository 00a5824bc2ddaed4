// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): ListenerSet; a_2 is the event sent to each listener.
// Used only by app.calnovex.KindedCallback's kinds other than the survey-wall reply.
package com.applovin.exoplayer2.l;

public final class p_2 {

    public interface a_2 {
        void invoke(Object listener);
    }
}
