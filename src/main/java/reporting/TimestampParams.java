package reporting;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Keeps one shared map in which the default time zone id is fixed at construction; each getParams
 * call refreshes a timestamp in seconds since the epoch.
 */
public final class TimestampParams implements ParamProvider {
    public final HashMap params;

    public TimestampParams() {
        HashMap map = new HashMap(2);
        this.params = map;
        map.put("timezone_id", TimeZone.getDefault().getID());
    }

    @Override
    public final synchronized Map<String, String> getParams() {
        // Example: 1700000000123 ms becomes "1700000000". The same map is returned every time, so
        // callers see later updates.
        this.params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return this.params;
    }
}
