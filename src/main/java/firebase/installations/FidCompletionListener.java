package firebase.installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import g8.a_2;

/**
 * Completes the task only for states whose f() is 3, 4 or 5; trySetResult leaves an already
 * completed source unchanged.
 */
public final class FidCompletionListener implements InstallationListener {
    public final TaskCompletionSource<String> completionSource;

    public FidCompletionListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReceived(a_2 installationState) {
        if (installationState.f() != 3 && installationState.f() != 4 && installationState.f() != 5) {
            return false;
        }
        completionSource.trySetResult(installationState.b);
        return true;
    }

    @Override
    public boolean onException(Exception exception) {
        return false;
    }
}
