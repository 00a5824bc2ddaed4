/*
 * Holds an activity and a kind; a click on the attached view ends that activity.
 */
package offers;

import android.app.Activity;
import android.view.View;

/**
 * Close button of an offerwall screen: finishes the activity it was made for.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // finish() ends this screen, so the user returns to the screen below it in the back stack.
        this.activity.finish();
    }
}
