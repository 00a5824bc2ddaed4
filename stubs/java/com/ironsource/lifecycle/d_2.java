/*
 * Stand-in for the ironSource mediation SDK's app lifecycle manager, which Maven Central does not
 * serve: it holds the listeners (h) that app.lifecycle.ListenerNotifier tells, on the manager's
 * handler, that the app has gone to the background.
 */
package com.ironsource.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    public final CopyOnWriteArrayList<c_2> h = new CopyOnWriteArrayList<>();
}
