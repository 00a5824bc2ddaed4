/*
 * Base for reporters that turn event records into a JSON request body. Subclasses set the ad type
 * and the base parameters, which buildRequest copies, stamps with the current timestamp and fills
 * with the events array.
 */
package outcome;

import android.text.TextUtils;

import com.ironsource.eventsmodule.EventData;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventReporter {
    public int adType;
    public String eventType;
    public JSONObject params;

    public final String buildRequest(JSONArray events) {
        JSONObject baseParams = this.params;
        // With no params, or when building fails, the result is the empty string.
        if (baseParams != null) {
            try {
                // The string round trip copies params, so the stored object never gains the
                // timestamp or events keys.
                JSONObject request = new JSONObject(baseParams.toString());
                request.put("timestamp", IronSourceUtils.getTimestamp());
                // Ad type 2 files the events under "InterstitialEvents", any other type under
                // "events".
                request.put(this.adType != 2 ? "events" : "InterstitialEvents", events);
                return request.toString();
            } catch (Exception unused) {
                return "";
            }
        }
        return "";
    }

    public static JSONObject toJson(EventData event) {
        try {
            // eventId and timestamp overwrite same-named keys from the additional data; data that
            // is not a valid JSON object gives null.
            JSONObject json = !TextUtils.isEmpty(event.getAdditionalData()) ? new JSONObject(event.getAdditionalData()) : new JSONObject();
            json.put("eventId", event.getEventId());
            json.put("timestamp", event.getTimeStamp());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract String buildPayload(ArrayList<EventData> events, JSONObject params);

    public abstract String getEndpoint();

    public abstract String getReportType();
}
