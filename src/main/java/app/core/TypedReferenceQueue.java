/*
 * Reference queue whose pollRef returns the next enqueued reference cast to TypedReference, or
 * null when none is queued.
 */
package app.core;

import java.lang.ref.ReferenceQueue;

public final class TypedReferenceQueue<N, T> extends ReferenceQueue<T>
{

    public TypedReferenceQueue()
    {
    }

    public TypedReference<N, T> pollRef()
    {
        return (TypedReference)super.poll();
    }
}
