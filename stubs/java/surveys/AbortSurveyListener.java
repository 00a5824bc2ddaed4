/*
 * Stand-in for the third-party survey SDK's abort button listener of its "don't abandon the survey"
 * dialog (renamed surveys.AbortSurveyListener in the app's code; the SDK is not served by Maven
 * Central): the user gives up the running survey and the surveys screen closes.
 */
package surveys;

import android.content.DialogInterface;

import com.inbrain.sdk.SurveysActivity;

public final class AbortSurveyListener implements DialogInterface.OnClickListener {
    public final SurveysActivity a;

    public AbortSurveyListener(SurveysActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.a.u = false;
        dialog.dismiss();
        this.a.finish();
    }
}
