/*
 * Click listener whose every kind takes the same branch: it treats target as a ProfileFragment and
 * opens the History activity from that fragment's activity.
 */
package ad.request;

import android.content.Intent;
import android.view.View;

import com.zendetec.point.activities.History;

import app.ui.ProfileFragment;

/**
 * Shared click listener; kind selects the action run on target. The code builds it with kind 16
 * only: the profile tab's history card, which opens the coin history.
 */
public final class RequestClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public RequestClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // target must be a ProfileFragment; any other object makes this cast throw.
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.startActivity(new Intent(profileFragment.activity, History.class));
            }
        }
    }
}
