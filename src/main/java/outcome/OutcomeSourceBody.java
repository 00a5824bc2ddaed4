/*
 * Two JSON id arrays, primaryIds and secondaryIds, both null until assigned.
 */
package outcome;

import org.json.JSONArray;

public final class OutcomeSourceBody {
    public JSONArray primaryIds;
    public JSONArray secondaryIds;
}
