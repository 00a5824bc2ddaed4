/*
 * Hands work to the main thread. post builds a Handler on the context's main looper and queues
 * function there, so it runs later even when post is called on the main thread.
 */
package ui;

import android.content.Context;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class UiThread {

    /** Runs the function on the main thread, after what is already queued there. */
    public static void post(Context context, final Function0 function) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                function.invoke();
            }
        });
    }
}
