/*
 * Callback for installation states and errors, where each method reports a boolean back to its
 * caller.
 */
package firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationListener {
    boolean onStateReceived(PersistedInstallationEntry state);
    boolean onException(Exception e);
}
