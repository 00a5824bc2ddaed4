/*
 * Holds the app_bar views after inflation, so callers reach them without findViewById; it only
 * stores what the constructor receives.
 */
package layouts;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

/**
 * Views of app_bar, the main screen's content: the fragment container and the bottom navigation
 * bar in its card.
 */
public final class AppBarBinding {

    /**
     * The layout's root, the view to use as the screen content.
     */
    public final CoordinatorLayout rootView;

    public final FrameLayout container;

    /**
     * The card that wraps the navigation bar.
     */
    public final CardView cv;

    public final ChipNavigationBar navigation;

    public AppBarBinding(CoordinatorLayout rootView, FrameLayout container, CardView cv, ChipNavigationBar navigation) {
        this.rootView = rootView;
        this.container = container;
        this.cv = cv;
        this.navigation = navigation;
    }
}
