package firebase.installations;

import g8.a_2;

/**
 * Each callback returns whether the listener handled the event.
 */
public interface InstallationListener {
    boolean onStateReceived(a_2 state);
    boolean onException(Exception e);
}
