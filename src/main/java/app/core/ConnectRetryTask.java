/*
 * Uses its base task's shared lock, state and callback queue. start reads the current RetryState
 * and either reports at once, hands a new target to a running watcher, or begins a fresh attempt.
 * Each attempt runs on its own thread, posts its outcome to NetworkState's observable and then
 * tells the TaskCallback.
 */
package app.core;

import android.content.Context;

import com.zendetec.point.R;

import java.util.Hashtable;

import placement.Callback;

/**
 * Connects the SDK to its server (address: the setting R.string.core_connect_url). The first
 * attempt runs at once; when it fails, a {@link NetworkRetryTask.ConnectivityWatcher} keeps
 * retrying with backoff, and at once on each connectivity change, until one attempt connects.
 */
public final class ConnectRetryTask extends NetworkRetryTask
{

    public ConnectRetryTask()
    {
    }

    /**
     * Queues the callback and starts connecting with the given api key and connect flags. The
     * callback is told once: success when connected (at once if already connected), failure when
     * an attempt fails. Returns false when the connect could not be started.
     */
    public boolean start(Context context, String apiKey, Hashtable params, Callback callback)
    {
        Target target = new Target(context, apiKey, params);
        NetworkObserver observer;
        lock.lock();
        try
        {
            if(callback != null)
                callbacks.addLast(callback);
            switch(state)
            {
            // Already connected: no attempt is made, and the queued callbacks are told success
            // once the lock is released.
            case RetryState.CONNECTED:
                observer = null;
                break;

            case RetryState.OBSERVING:
            case RetryState.WAITING:
                // The watcher takes the new target on its next attempt; wake it from its wait.
                pendingTarget = target;
                condition.signal();
                return true;

            // An attempt is already in flight, so the new target only waits as pending and nothing
            // needs waking.
            case RetryState.CONNECTING:
                pendingTarget = target;
                return true;

            // Any other state starts a new attempt. The observer is registered before connect
            // runs, so it is in place when that attempt posts its outcome.
            default:
                activeTarget = target;
                state = RetryState.CONNECTING;
                observer = new NetworkObserver(this);
                NetworkState.observable.addObserver(observer);
                break;
            }
        }
        finally
        {
            lock.unlock();
        }
        // Callbacks are run only after the lock is released, so no callback code runs while the
        // state is held.
        if(observer == null)
        {
            notifyCallbacks(true);
            return true;
        }
        // connect returns false only for a null context or an empty endpoint, before any thread
        // starts. The observer is then removed, the state goes back to IDLE and the callbacks are
        // told failure.
        if(!connect(target.context, target.endpoint, target.params, new TaskCallback(this)))
        {
            NetworkState.observable.deleteObserver(observer);
            setState(RetryState.IDLE);
            notifyCallbacks(false);
            return false;
        }
        return true;
    }

    /**
     * Sends one connect request on a background thread. Its outcome is posted to
     * {@link NetworkState#observable} and then given to the task callback, when there is one.
     */
    @Override
    public boolean connect(Context context, String endpoint, Hashtable params, final TaskCallback taskcallback)
    {
        if(context == null || endpoint == null || endpoint.length() == 0)
            return false;
        final String url = context.getString(R.string.core_connect_url);
        // The endpoint argument is stored as the shared SdkConfig api key. The url always comes
        // from the resource.
        SdkConfig.INSTANCE.apiKey = endpoint;
        final ConnectRequest request = new ConnectRequest(params);
        new Thread(new Runnable() {

            @Override
            public void run()
            {
                boolean connected;
                try
                {
                    // Any exception, including an ApiException from a non-2xx answer, counts as a
                    // failed attempt.
                    connected = Boolean.TRUE.equals(request.execute(new Connection(url)));
                }
                catch(Exception exception)
                {
                    connected = false;
                }
                NetworkState.observable.notifyObservers(Boolean.valueOf(connected));
                if(taskcallback != null)
                {
                    if(connected)
                        taskcallback.onSuccess();
                    else
                        taskcallback.onFailure();
                }
            }
        }, "sdk-connect").start();
        return true;
    }
}
