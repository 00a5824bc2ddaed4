/*
 * Stand-in for Google Play services measurement's internal event interceptor, which Maven Central
 * does not serve: it gets each logged event instead of the measurement client.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhk {
    void zza(String origin, String name, Bundle params, long timestamp);
}
