/*
 * Stand-in for Google Play services measurement's internal event listener, which Maven Central does
 * not serve: told of each event the measurement client logs.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhl {
    void zza(String origin, String name, Bundle params, long timestamp);
}
