/*
 * Click handler that casts target to ProfileFragment and starts the settings activity from the
 * fragment's activity field.
 */
package offers;

import android.content.Intent;
import android.view.View;

import com.zendetec.point.activities.SettingActivity;

import app.ui.ProfileFragment;

/**
 * Shared click listener; kind selects the action run on target. The code builds it with kind 21
 * only: the profile tab's settings card, which opens the settings.
 */
public final class OffersClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public OffersClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so any kind opens the settings. target must be a
        // ProfileFragment, or the cast throws.
        switch (this.kind) {
            default: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.startActivity(new Intent(profileFragment.activity, SettingActivity.class));
            }
        }
    }
}
