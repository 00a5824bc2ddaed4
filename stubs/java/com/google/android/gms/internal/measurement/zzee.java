/*
 * Stand-in for Google Play services measurement's internal client, which Maven Central does not
 * serve. It keeps everything in memory and sends nothing: logged events, user properties,
 * conditional user properties and ad-unit exposures, and it tells its listeners of each event.
 * The method names are the library's own obfuscated ones.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds a measurement client's state in memory: logged events as Bundles, user and conditional
 * user properties, and ad-unit exposure times. zzy passes an event to the interceptor when one is
 * set; otherwise zzz stores a copy with origin, name and timestamp and hands it to every
 * registered listener. zzD replaces any conditional property of the same name, and zzv removes
 * properties by name and may log a clear event under origin "app". zza gives 25 whatever the
 * origin.
 */
public final class zzee {
    public static final int MAX_USER_PROPERTIES = 25;

    public final List<Bundle> events = new CopyOnWriteArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> conditionalUserProperties = new CopyOnWriteArrayList<>();
    public final Map<String, Long> adUnitExposures = new HashMap<>();
    public final List<zzhl> listeners = new CopyOnWriteArrayList<>();
    public final AtomicLong eventIds = new AtomicLong(System.nanoTime());
    public final String appInstanceId = UUID.randomUUID().toString();
    public String gmpAppId;
    public String screenName;
    public String screenClass;
    public zzhk interceptor;

    public int zza(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public long zzb() {
        return this.eventIds.incrementAndGet();
    }

    public Object zzh(int flag) {
        return null;
    }

    public String zzl() {
        return this.screenName;
    }

    public String zzm() {
        return this.screenClass;
    }

    public String zzn() {
        return this.gmpAppId;
    }

    public String zzo() {
        return this.appInstanceId;
    }

    public List zzp(String origin, String namePrefix) {
        List<Bundle> list = new ArrayList<>();
        for (Bundle property : this.conditionalUserProperties) {
            String name = property.getString("name", "");
            if (namePrefix == null || name.startsWith(namePrefix)) {
                list.add(property);
            }
        }
        return list;
    }

    public synchronized Map zzq(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : this.userProperties.entrySet()) {
            if ((namePrefix == null || entry.getKey().startsWith(namePrefix)) && (includeInternal || !entry.getKey().startsWith("_"))) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public synchronized void zzu(String adUnitId) {
        this.adUnitExposures.put(adUnitId, System.currentTimeMillis());
    }

    public void zzv(String name, String clearEventName, Bundle clearEventParams) {
        for (Bundle property : this.conditionalUserProperties) {
            if (name != null && name.equals(property.getString("name"))) {
                this.conditionalUserProperties.remove(property);
            }
        }
        if (clearEventName != null) {
            zzz("app", clearEventName, clearEventParams, System.currentTimeMillis());
        }
    }

    public synchronized void zzw(String adUnitId) {
        this.adUnitExposures.remove(adUnitId);
    }

    public void zzy(String origin, String name, Bundle params) {
        zzhk interceptor = this.interceptor;
        long now = System.currentTimeMillis();
        if (interceptor != null) {
            interceptor.zza(origin, name, params, now);
            return;
        }
        zzz(origin, name, params, now);
    }

    public void zzz(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", timestamp);
        this.events.add(event);
        for (zzhl listener : this.listeners) {
            listener.zza(origin, name, params, timestamp);
        }
    }

    public void zzB(zzhl listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public synchronized void zzD(Bundle property) {
        Bundle copy = new Bundle(property);
        String name = copy.getString("name");
        for (Bundle existing : this.conditionalUserProperties) {
            if (name != null && name.equals(existing.getString("name"))) {
                this.conditionalUserProperties.remove(existing);
            }
        }
        this.conditionalUserProperties.add(copy);
    }

    public void zzJ(zzhk interceptor) {
        this.interceptor = interceptor;
    }

    public void zzO(zzhl listener) {
        this.listeners.remove(listener);
    }
}
