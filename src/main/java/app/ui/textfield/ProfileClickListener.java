/*
 * Each listener instance carries a target and a kind. onClick casts target to ProfileFragment and
 * starts AccountActivity from that fragment's activity field.
 */
package app.ui.textfield;

import android.content.Intent;
import android.view.View;

import com.zendetec.point.activities.AccountActivity;

import app.ui.ProfileFragment;

/**
 * Shared click listener; kind selects the action run on target. The code builds it with kind 22
 * only: the profile tab's account card, which opens the account screen.
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public ProfileClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Every kind takes this branch, so target must be a ProfileFragment or the click
            // throws ClassCastException.
            default: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.startActivity(new Intent(profileFragment.activity, AccountActivity.class));
            }
        }
    }
}
