/*
 * A ListenerProxy that carries Intent payloads with no result value, built for the listener types
 * given.
 */
package offerwall;

import android.content.Intent;

import reporting.ListenerProxy;

public final class IntentRouter extends ListenerProxy<Intent, Void> {
    public IntentRouter(Class... listenerTypes) {
        super(listenerTypes);
    }
}
