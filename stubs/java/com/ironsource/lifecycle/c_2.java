/*
 * Stand-in for an internal listener of the ironSource mediation SDK's app lifecycle manager, which
 * Maven Central does not serve: b() is told when the app has gone to the background.
 */
package com.ironsource.lifecycle;

public interface c_2 {
    void b();
}
