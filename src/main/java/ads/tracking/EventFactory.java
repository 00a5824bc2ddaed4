/*
 * Top level of the visibility walk. Given a null view it stands for the whole screen: create
 * returns the screen's frame, and fill hands each distinct window root of the registered ad views
 * to the listener. Given a real view it behaves like any ViewWalker.
 */
package ads.tracking;

import android.view.View;

import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * The walker of the whole screen: its description is the screen, and its children are the root
 * views of the tracked ads' windows.
 */
public final class EventFactory extends ViewWalker {

    public EventFactory(ViewSerializer serializer) {
        super(serializer);
    }

    public final JSONObject create(View view) {
        return view == null ? this.serializer.screen() : describe(view);
    }

    public final void fill(View view, JSONObject json, Listener listener, boolean visible, boolean hadRecentChildren) {
        if (view != null) {
            walk(view, json, listener, visible, hadRecentChildren);
            return;
        }
        // A linked set, so two ads in the same window share one root, which is processed once, in
        // the order the sessions were registered. Example: ads in an activity and in a dialog give
        // two roots.
        LinkedHashSet<View> roots = new LinkedHashSet<>();
        for (AdSession session : SessionRegistry.instance.sessions()) {
            View adView = session.getAdView();
            // Sessions whose view was garbage collected add no root.
            if (adView != null) {
                roots.add(adView.getRootView());
            }
        }
        // Roots get a plain walker, so below the screen level walking follows the ordinary
        // visible-group rule.
        ViewWalker walker = new ViewWalker(this.serializer);
        for (View root : roots) {
            listener.processView(root, walker, json, hadRecentChildren);
        }
    }
}
