/*
 * Builds "outcome" reports: buildPayload turns event records into EventReporter's JSON body, and
 * the endpoint comes from an app string resource.
 */
package outcome;

import com.ironsource.eventsmodule.EventData;
import com.zendetec.point.App;
import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeReporter extends EventReporter {
    public OutcomeReporter(int adType) {
        this.adType = adType;
    }

    @Override // outcome.EventReporter
    public final String buildPayload(ArrayList<EventData> events, JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }
        // Stored because buildRequest reads this field; a null argument becomes an empty object,
        // so missing params alone no longer yield an empty string.
        this.params = params;
        JSONArray jsonEvents = new JSONArray();
        if (!events.isEmpty()) {
            Iterator<EventData> it = events.iterator();
            while (it.hasNext()) {
                JSONObject json = EventReporter.toJson(it.next());
                // Events that toJson cannot convert are dropped; an empty list still yields a body
                // with an empty array.
                if (json != null) {
                    jsonEvents.put(json);
                }
            }
        }
        return buildRequest(jsonEvents);
    }

    @Override // outcome.EventReporter
    public final String getEndpoint() {
        // The outcome server of the setting outcome_server_url.
        return App.context.getString(R.string.outcome_server_url);
    }

    @Override // outcome.EventReporter
    public final String getReportType() {
        return "outcome";
    }
}
