/*
 * Holds one process-wide Observable for connect outcomes. Its notifyObservers marks itself changed
 * first, so every post reaches all registered observers without a separate setChanged call.
 */
package app.core;

import java.util.Observable;

/**
 * Where the outcome of each connect attempt is posted: Boolean.TRUE when it connected, FALSE when
 * it did not. Observers registered on {@link #observable} are told of every outcome.
 */
public final class NetworkState
{

    public static final Observable observable = new StateObservable();

    public static final class StateObservable extends Observable
    {

        @Override
        public void notifyObservers(Object arg)
        {
            // A plain Observable tells its observers nothing until it is marked changed.
            setChanged();
            super.notifyObservers(arg);
        }
    }

    private NetworkState()
    {
    }
}
