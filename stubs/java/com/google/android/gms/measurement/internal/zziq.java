/*
 * Stand-in for an internal interface of Google Play services measurement (analytics), which Maven
 * Central does not serve: the measurement calls an app-side proxy offers. The names are the
 * library's own obfuscated ones.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zziq {
    /** The most user properties an origin may set. */
    int zza(String origin);

    /** A new event id. */
    long zzb();

    /** A test flag's value. */
    Object zzg(int flag);

    /** The current screen's name. */
    String zzh();

    /** The current screen's class. */
    String zzi();

    /** The app's measurement id. */
    String zzj();

    /** The app instance id. */
    String zzk();

    /** Conditional user properties whose name starts with the prefix. */
    List zzm(String origin, String namePrefix);

    /** User properties whose name starts with the prefix. */
    Map zzo(String origin, String namePrefix, boolean includeInternal);

    /** Starts the exposure of an ad unit. */
    void zzp(String adUnitId);

    /** Clears a conditional user property. */
    void zzq(String name, String clearEventName, Bundle clearEventParams);

    /** Ends the exposure of an ad unit. */
    void zzr(String adUnitId);

    /** Logs an event. */
    void zzs(String origin, String name, Bundle params);

    /** Logs an event past the interceptor, with its own timestamp. */
    void zzt(String origin, String name, Bundle params, long timestamp);

    /** Registers an event listener. */
    void zzu(zzhl listener);

    /** Sets a conditional user property. */
    void zzv(Bundle property);

    /** Sets the event interceptor. */
    void zzw(zzhk interceptor);

    /** Unregisters an event listener. */
    void zzx(zzhl listener);
}
