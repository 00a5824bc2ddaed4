/*
 * Retries a connection attempt until the network reports success, using one ConnectivityWatcher
 * thread per retry cycle. The watcher takes the current target under the lock, calls the
 * subclass's connect, then waits for the next NetworkState notification. On success the task moves
 * to CONNECTED and notifies success; otherwise it reports failure, waits with a growing backoff
 * and tries again. A connectivity-change broadcast cuts the wait short and resets the backoff. The
 * targets, backoff, state and callback list share one ReentrantLock, and pending callbacks fire
 * once and are then cleared.
 */
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import placement.Callback;

//Task that fires whenever device reconnects: it might be re-executed several times with delay
public abstract class NetworkRetryTask
{

    /**
     * Integer codes held in state; while retrying, the watcher moves between OBSERVING and
     * WAITING, and it ends in CONNECTED or back at IDLE.
     */
    public static final class RetryState
    {

        static final int IDLE = 1;
        static final int CONNECTING = 2;
        static final int OBSERVING = 3;
        static final int WAITING = 4;
        static final int CONNECTED = 5;

        public static final int VALUES[] = {1, 2, 3, 4, 5};

        protected RetryState()
        {
        }
    }

    public final class Target
    {

        public final Context context;
        public final String endpoint;
        public final Hashtable<String, ?> params;

        /**
         * If getApplicationContext returns null the given context is kept, and a null context
         * stays null.
         */
        public Target(Context context, String endpoint, Hashtable params)
        {
            // prefer the application context so the target does not hold on to an activity
            Context appContext;
            if(context != null)
            {
                if(context instanceof Application)
                    appContext = context;
                else
                    appContext = context.getApplicationContext();
            }else
            {
                appContext = null;
            }
            this.context = appContext != null ? appContext : context;
            this.endpoint = endpoint;
            this.params = params;
        }
    }

    public final class ConnectivityWatcher implements Runnable
    {

        /**
         * On any connectivity broadcast, resets the backoff to one second and signals the
         * condition, waking a watcher sleeping in WAITING so it retries at once.
         */
        public final BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                NetworkRetryTask networkretrytask = NetworkRetryTask.this;
                ReentrantLock reentrantlock = networkretrytask.lock;
                reentrantlock.lock();
                try
                {
                    networkretrytask.backoffMs = 1000L;
                    networkretrytask.condition.signal();
                }
                finally
                {
                    reentrantlock.unlock();
                }
            }
        };
        /**
         * Set by the one-shot observer before it counts down the latch, and read once await
         * returns.
         */
        public boolean connected;
        public Context context;

        /**
         * Clears the task's watcher only if it still points at this one, so a newer watcher is not
         * detached, and drops back to IDLE only from OBSERVING, leaving CONNECTED in place.
         */
        public void finish()
        {
            if(watcher == this)
                watcher = null;
            if(state == NetworkRetryTask.RetryState.OBSERVING)
                setState(NetworkRetryTask.RetryState.IDLE);
        }

        public void unregister()
        {
            context.unregisterReceiver(receiver);
        }

        @Override
        public void run()
        {
            NetworkRetryTask networkretrytask = NetworkRetryTask.this;
            // Needs activeTarget or pendingTarget to be set with a non-null context before the
            // thread starts; a pending target replaces the active one here and again on every loop
            // pass.
            networkretrytask.setState(NetworkRetryTask.RetryState.OBSERVING);
            ReentrantLock reentrantlock = networkretrytask.lock;
            reentrantlock.lock();
            Target target;
            try{
                if(pendingTarget != null)
                {
                    activeTarget = pendingTarget;
                    pendingTarget = null;
                }
                target = activeTarget;
            }
            finally{
                reentrantlock.unlock(); //finish locked block
            }
            context = target.context;
            // Registered once per watcher and unregistered in the finally below, however the loop
            // exits.
            IntentFilter intentfilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, intentfilter);
            try{
                while(true)
                {
                    final CountDownLatch latch = new CountDownLatch(1);
                    // The observer is added before connect runs, so a notification raised while
                    // connecting is still caught; it removes itself after its first update.
                    NetworkState.observable.addObserver(new Observer() {

                        @Override
                        public void update(Observable observable, Object obj)
                        {
                            NetworkState.observable.deleteObserver(this);
                            connected = Boolean.TRUE.equals(obj);
                            latch.countDown();
                        }
                    });
                    Target target1;
                    reentrantlock.lock();
                    try{
                        if(pendingTarget != null)
                        {
                            activeTarget = pendingTarget;
                            pendingTarget = null;
                        }
                        target1 = activeTarget;
                    }
                    finally{
                        reentrantlock.unlock();
                    }
                    // A false return from connect ends the watcher after telling the callbacks of
                    // failure; the watcher passes no TaskCallback.
                    if(!networkretrytask.connect(target1.context, target1.endpoint, target1.params, null))
                    {
                        networkretrytask.notifyCallbacks(false);
                        return;
                    }
                    try{
                        // An interrupt ends the wait early, and connected is then read as it
                        // stands: false unless the observer has already run.
                        latch.await();
                    }
                    catch(InterruptedException interruptedexception)
                    {

                    }
                    if(connected)
                    {
                        networkretrytask.setState(NetworkRetryTask.RetryState.CONNECTED);
                        networkretrytask.notifyCallbacks(true);
                        return;
                    }
                    networkretrytask.notifyCallbacks(false);
                    reentrantlock.lock();
                    // Exponential backoff: each wait is at least one second, and the next one is
                    // four times longer, capped at one hour. Starting from 1000 ms the waits are 1
                    // s, 4 s, 16 s, 64 s, 256 s and 1024 s; the next value, 4096 s, is capped, so
                    // every later wait is 3600 s.
                    long delay = Math.max(backoffMs, 1000L);
                    backoffMs = Math.min(delay << 2, 3600000L);//1hr cap
                    try{
                        networkretrytask.setState(NetworkRetryTask.RetryState.WAITING);
                        // await returns true when the receiver signals before the delay runs out,
                        // and the backoff then restarts at one second; on timeout the larger value
                        // stays.
                        if(condition.await(delay, TimeUnit.MILLISECONDS))
                            backoffMs = 1000L;
                    }
                    catch(InterruptedException interruptedexception1) { }
                    finally
                    {
                        networkretrytask.setState(NetworkRetryTask.RetryState.OBSERVING);
                        reentrantlock.unlock();
                    }
                }
            }
            finally{
                unregister();
                finish();
            }
        }
    }


    public final ReentrantLock lock;
    public final Condition condition;
    /**
     * Written under the lock but read without it, so volatile keeps reads current across the
     * watcher, receiver and caller threads.
     */
    public volatile int state;
    public final LinkedList<Callback> callbacks;
    /**
     * pendingTarget holds a replacement that the watcher promotes to activeTarget at the start of
     * each attempt.
     */
    public Target activeTarget;
    public Target pendingTarget;
    /**
     * Next wait in milliseconds, reset to 1000 by a connectivity broadcast or a signalled wait.
     */
    public long backoffMs;
    /**
     * The watcher currently running, or null; finish clears it when that watcher exits.
     */
    public ConnectivityWatcher watcher;

    public NetworkRetryTask()
    {
        lock = new ReentrantLock();
        condition = lock.newCondition();
        state = RetryState.IDLE;
        callbacks = new LinkedList<>();
        backoffMs = 1000L;
    }

    public final void setState(int newState)
    {
        lock.lock();
        try{
            state = newState;
        }
        finally{
            lock.unlock();
        }
    }

    /**
     * Snapshots the waiting callbacks and clears the list under the lock, then calls them outside
     * it, so each registered callback fires once and a slow callback holds no lock. With no
     * callbacks it returns at once.
     */
    public final void notifyCallbacks(boolean success)
    {
        ReentrantLock reentrantlock = lock;
        reentrantlock.lock();
        ArrayList<Callback> arraylist;
        try
        {
            if(callbacks.size() == 0)
                return;
            arraylist = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        finally
        {
            reentrantlock.unlock();
        }
        for(Callback callback : arraylist)
        {
            if(success)
                callback.onSuccess();
            else
                callback.onFailure();
        }
    }

    /**
     * Subclass hook that starts one attempt; a false return means the attempt could not start, and
     * the watcher stops.
     */
    public abstract boolean connect(Context context, String endpoint, Hashtable params, TaskCallback taskcallback);

}
