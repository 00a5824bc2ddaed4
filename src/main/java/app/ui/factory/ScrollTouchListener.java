/*
 * Lets a nested ScrollView take touches inside scrolling parents. On each touch it stops an
 * ancestor three levels up from intercepting events, then fires a click on the scroll view.
 */
package app.ui.factory;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.sysalin.ui.activities.OfferDetailsActivity;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final ScrollView scrollView;

    public ScrollTouchListener(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = OfferDetailsActivity.UNSET_VALUE;
        // Keeps the enclosing containers from taking over the touch gesture.
        view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
        this.scrollView.performClick();
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
