/*
 * Shared static window manager for screen metrics, plus a step that guarantees a snapshot has a
 * childViews array.
 */
package ads.tracking;

import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewUtils {
    /** Set by the tracker from the first ad view's context. */
    public static WindowManager windowManager;

    /** Makes a snapshot complete before it is sent: it always has its childViews list. */
    public static void prepare(JSONObject json) {
        // optJSONArray also gives null when childViews holds a non-array value, which is then
        // replaced by an empty array.
        if (json.optJSONArray("childViews") == null) {
            try {
                json.put("childViews", new JSONArray());
            } catch (JSONException e) {
                Logger.error("Error with setting child views", e);
            }
        }
    }
}
