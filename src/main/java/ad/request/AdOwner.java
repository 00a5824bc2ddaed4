/*
 * Links a shown survey panel to the AdLoadManager that placed it. detach removes the panel from
 * its parent and clears the loader's owner link.
 */
package ad.request;

import android.view.ViewGroup;

/**
 * A panel on screen and the loader that put it there; the loader handles its close button.
 */
public final class AdOwner {
    public final SurveyPanelView view;
    public final AdLoadManager delegate;

    public AdOwner(SurveyPanelView view, AdLoadManager delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    /** Takes the panel off the screen and off its loader. */
    public static void detach(AdOwner owner) {
        ViewGroup parent = (ViewGroup) owner.view.getParent();
        if (parent != null) {
            parent.removeView(owner.view);
        }
        // Cleared only while the loader still points at this owner, so detaching an older owner
        // leaves a newer panel's link in place.
        if (owner.delegate.owner == owner) {
            owner.delegate.owner = null;
        }
    }
}
