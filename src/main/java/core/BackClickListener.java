/*
 * Back on the profile form: shows the previous step through showStep, or finishes the activity
 * when the form is on its first step.
 */
package core;

import android.view.View;

import com.ixtarel.sdk.SurveysProfileActivity;

/**
 * Back on the profile form: the previous step, or leaves the form from the first one.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SurveysProfileActivity activity;

    public BackClickListener(SurveysProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Steps count from 1, and anything at or below 1 finishes the activity, so the form never
        // asks to show step 0.
        if (activity.currentStep <= 1) {
            activity.finish();
            return;
        }
        activity.showStep(activity.currentStep - 1);
    }
}
