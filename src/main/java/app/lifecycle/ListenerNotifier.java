/*
 * When run, calls b() on every listener in the owner's h list, which is cast to a
 * CopyOnWriteArrayList.
 */
package app.lifecycle;

import com.ironsource.lifecycle.c_2;
import com.ironsource.lifecycle.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerNotifier implements Runnable {
    public final d_2 owner;

    public ListenerNotifier(d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during
        // the loop do not break it.
        for (c_2 listener : (CopyOnWriteArrayList<c_2>) this.owner.h) {
            listener.b();
        }
    }
}
