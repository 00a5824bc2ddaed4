// Stand-in for the ExoPlayer copy inside the AppLovin SDK (obfuscated name; that internal copy is not a library of its own on Maven Central): a listener set that hands an event to each listener.
// Used only by app.license.DispatchTask kind 3, which nothing in the app constructs.
package com.applovin.exoplayer2.l;

public final class w_2 {

    public interface b_2 {
        void invoke();
    }

    public static void a(w_2 set, b_2 event) {
        event.invoke();
    }
}
