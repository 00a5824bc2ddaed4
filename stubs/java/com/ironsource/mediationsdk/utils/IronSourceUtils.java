/*
 * Stand-in for the ironSource mediation SDK's IronSourceUtils (com.ironsource.sdk:mediationsdk is
 * not on Maven Central): only the clock the event reports are stamped with.
 */
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
