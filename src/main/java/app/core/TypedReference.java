/*
 * The key is held strongly and the referent weakly, so the key stays readable after the value is
 * collected and get() returns null.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference that remembers the key it was stored under, so a cache can purge that key once
 * the referent is cleared and the reference comes out of its {@link TypedReferenceQueue}.
 */
public final class TypedReference<N, T> extends WeakReference<T>
{

    public final N key;

    public TypedReference(N key, T referent, ReferenceQueue<? super T> queue)
    {
        super(referent, queue);
        this.key = key;
    }
}
