/*
 * Static binding adapter that colours a text with the theme profile's indicator colour resource,
 * leaving the text unchanged until that profile is available.
 */
package adapters;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import common.AppResources;

/**
 * Binding adapter of the loading screen: styles its texts from the theme profile.
 */
public final class ResourceBindingAdapters {

    private ResourceBindingAdapters() {
    }

    /**
     * Gives the text the theme's accent colour (the colour of the progress indicator). Does
     * nothing while there is no profile or its value is not loaded yet.
     */
    public static void applyResources(TextView view, LiveData<AppResources> profile) {
        AppResources resources = profile != null ? profile.getValue() : null;
        // 0 is never a valid resource id, so it means no colour is set.
        if (resources == null || resources.indicatorColorRes == 0) {
            return;
        }
        view.setTextColor(ContextCompat.getColor(view.getContext(), resources.indicatorColorRes));
    }
}
