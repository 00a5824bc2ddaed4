/*
 * One listener class carries a kind code and a target object, and onClick switches on kind. Every
 * kind reaches the default branch, which starts NotificationActivity from an
 * app.ui.ProfileFragment, with the fragment's activity as the intent context.
 */
package menu;

import android.content.Intent;
import android.view.View;

import com.zendetec.point.activities.NotificationActivity;

import app.ui.ProfileFragment;

/**
 * Shared click listener; kind selects the action run on target. The code builds it with kind 20
 * only: the profile tab's notification card, which opens the user's notifications.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public MenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // The cast needs target to be that fragment; any other object throws
                // ClassCastException.
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.startActivity(new Intent(profileFragment.activity, NotificationActivity.class));
            }
        }
    }
}
