/*
 * Forwards an attempt's outcome to its retry task: success marks the task CONNECTED before
 * notifying its pending callbacks, while failure only notifies them.
 */
package app.core;

import placement.Callback;

public final class TaskCallback implements Callback
{

    public final NetworkRetryTask task;

    @Override
    public void onSuccess()
    {
        NetworkRetryTask retryTask = task;
        retryTask.setState(NetworkRetryTask.RetryState.CONNECTED);
        retryTask.notifyCallbacks(true);
    }

    @Override
    public void onFailure()
    {
        task.notifyCallbacks(false);
    }

    public TaskCallback(ConnectRetryTask task2)
    {
        task = task2;
    }
}
