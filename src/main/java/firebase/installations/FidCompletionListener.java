/*
 * Completes a pending installation ID task from the state updates passed to an installation
 * listener.
 */
package firebase.installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes the task only for unregistered, registered or errored states; trySetResult leaves an
 * already completed source unchanged.
 */
public final class FidCompletionListener implements InstallationListener {
    public final TaskCompletionSource<String> completionSource;

    public FidCompletionListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReceived(PersistedInstallationEntry installationState) {
        // A state that is not unregistered, registered or errored returns false and leaves the
        // task untouched.
        if (!installationState.isUnregistered() && !installationState.isRegistered() && !installationState.isErrored()) {
            return false;
        }
        // The task's result is the installation ID of the reported state.
        completionSource.trySetResult(installationState.getFirebaseInstallationId());
        return true;
    }

    @Override
    public boolean onException(Exception exception) {
        // Exceptions are not handled here: the task stays incomplete and false is returned.
        return false;
    }
}
