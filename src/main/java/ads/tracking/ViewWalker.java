/*
 * One level of the view walk. describe gives a view's frame, and walk passes each child of a
 * visible group to the listener with this walker, so the listener decides whether to go deeper.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * Describes one view and, when asked, hands its children to the listener.
 */
public class ViewWalker {
    public final ViewSerializer serializer;

    public interface Listener {
        void processView(View view, ViewWalker walker, JSONObject json, boolean hadRecentChildren);
    }

    public ViewWalker(ViewSerializer serializer) {
        this.serializer = serializer;
    }

    public JSONObject describe(View view) {
        return this.serializer.serialize(view);
    }

    /** Only a visible group is walked into; its children are handed over in drawing order. */
    public void walk(View view, JSONObject json, Listener listener, boolean visible, boolean hadRecentChildren) {
        // Leaves and invisible views pass nothing on. The JSON and the hadRecentChildren flag
        // reach each child unchanged.
        if (!visible || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // The child count is read on each iteration, so the loop follows changes the listener
        // makes to the group.
        for (int i = 0; i < group.getChildCount(); i++) {
            listener.processView(group.getChildAt(i), this, json, hadRecentChildren);
        }
    }
}
