package outcome;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeReporter extends EventReporter {
    public OutcomeReporter(int adType) {
        this.adType = adType;
    }

    @Override // outcome.EventReporter
    public final String buildPayload(ArrayList<com.ironsource.environment.c.a_2> events, JSONObject params) {
        // A null params becomes an empty object, so buildRequest always has a base to copy.
        if (params == null) {
            params = new JSONObject();
        }
        // Kept on the reporter, so each call replaces the params of the previous one.
        this.params = params;
        JSONArray jsonEvents = new JSONArray();
        if (!events.isEmpty()) {
            Iterator<com.ironsource.environment.c.a_2> it = events.iterator();
            while (it.hasNext()) {
                JSONObject json = EventReporter.toJson(it.next());
                // Events whose JSON could not be parsed are dropped rather than sent as null.
                if (json != null) {
                    jsonEvents.put(json);
                }
            }
        }
        return buildRequest(jsonEvents);
    }

    @Override // outcome.EventReporter
    public final String getEndpoint() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override // outcome.EventReporter
    public final String getReportType() {
        return "outcome";
    }
}
