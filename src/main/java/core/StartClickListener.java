/*
 * Starts SurveysProfileActivity from the welcome screen as a request for a result.
 */
package core;

import android.content.Intent;
import android.view.View;

import com.ixtarel.sdk.SurveysProfileActivity;
import com.ixtarel.sdk.SurveysWelcomeActivity;

/**
 * Start on the welcome screen: opens the profile form for a result.
 */
public final class StartClickListener implements View.OnClickListener {
    /**
     * Request code that comes back with the form's result. The form sets RESULT_OK only after its
     * profile post succeeds.
     */
    public static final int PROFILE_REQUEST = 1;

    public final SurveysWelcomeActivity activity;

    public StartClickListener(SurveysWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, SurveysProfileActivity.class), PROFILE_REQUEST);
    }
}
