/*
 * One-shot listener on NetworkState.observable that starts a ConnectivityWatcher thread for its
 * task when a network notification other than TRUE arrives.
 */
package app.core;

import java.util.Observable;
import java.util.Observer;

public final class NetworkObserver implements Observer
{

    public final NetworkRetryTask task;

    @Override
    public void update(Observable observable, Object obj)
    {
        // Removing itself first makes this run at most once per registration; no watcher starts
        // unless the active target has a context.
        NetworkState.observable.deleteObserver(this);
        if(!Boolean.TRUE.equals(obj))
        {
            NetworkRetryTask retryTask = task;
            NetworkRetryTask.Target target = retryTask.activeTarget;
            if(target != null && target.context != null)
            {
                retryTask.watcher = retryTask.new ConnectivityWatcher();
                (new Thread(retryTask.watcher)).start();
            }
        }
    }

    public NetworkObserver(ConnectRetryTask task2)
    {
        task = task2;
    }
}
