/*
 * Turns a view, or the whole display, into an x, y, width, height JSON frame in screen pixels.
 */
package ads.tracking;

import android.util.DisplayMetrics;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view's frame on screen as JSON: x, y, width, height.
 */
public final class ViewSerializer {

    public final JSONObject serialize(View view) {
        if (view == null) {
            // A null view gives an object with no keys, not a zero frame.
            return new JSONObject();
        }
        int[] location = new int[2];
        // Absolute position: a 300 by 50 view at 100, 200 gives x 100, y 200, width 300, height
        // 50.
        view.getLocationOnScreen(location);
        return frame(location[0], location[1], view.getWidth(), view.getHeight());
    }

    /** The screen's frame, or an empty one before the window manager is known. */
    public final JSONObject screen() {
        if (ViewUtils.windowManager == null) {
            return frame(0, 0, 0, 0);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the full display, including the system bars.
        ViewUtils.windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return frame(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    static JSONObject frame(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // On failure the partly filled object is still returned.
            Logger.error("Error with creating viewStateObject", e);
        }
        return json;
    }
}
