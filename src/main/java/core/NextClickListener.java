/*
 * Validates the current step of SurveysProfileActivity's eight-step form, stores the answer at
 * index step minus one and shows the next step. After step 8, submit builds a JSON profile and
 * posts it through SurveysApi. The birth date lives in activity.birthDate rather than in answers.
 * The activity's currentStep, input, inputError, answers and progress views are shared with the
 * other profile form listeners.
 */
package core;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.ixtarel.sdk.SurveysProfileActivity;
import com.zendetec.point.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Next / Finish on the profile form: checks the step's answer (an email on step 1, some text on
 * step 3, a picked date on step 4, a picked option on the others), keeps it and moves on. Finish
 * sends the profile to the SDK's backend and returns OK.
 */
public final class NextClickListener implements View.OnClickListener {
    public final SurveysProfileActivity activity;

    public NextClickListener(SurveysProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int step = activity.currentStep;
        String answer;
        boolean valid;
        // The text steps read the one shared input field, so it must hold the current step's text
        // when Next is pressed.
        switch (step) {
            case 1:
                answer = activity.input.getText().toString().trim();
                // Android's EMAIL_ADDRESS pattern runs on the trimmed text, and an empty string
                // fails it.
                valid = Patterns.EMAIL_ADDRESS.matcher(answer).matches();
                break;
            case 3:
                answer = activity.input.getText().toString().trim();
                valid = !answer.isEmpty();
                break;
            case 4:
                // The birth date is kept in activity.birthDate by the date picker.
                answer = null;
                valid = activity.birthDate != null;
                break;
            default:
                // Option steps: the options adapter keeps the picked code in answers.
                answer = activity.answers[step - 1];
                valid = answer != null;
                break;
        }
        if (!valid) {
            activity.inputError.setVisibility(View.VISIBLE);
            return;
        }
        activity.inputError.setVisibility(View.INVISIBLE);
        // answer is null only on step 4, so answers[3] is never written. Submit reads the birth
        // date from activity.birthDate instead.
        if (answer != null) {
            activity.answers[step - 1] = answer;
        }
        // Step 8 is the last one; any lower valid step advances by one, for example step 3 to step
        // 4.
        if (step < 8) {
            activity.showStep(step + 1);
            return;
        }
        submit();
    }

    public final void submit() {
        String[] answers = activity.answers;
        JSONObject profile = new JSONObject();
        // Answer slots map to keys: index 0 is the email, 2 the postal code, 1 and 4 to 7 the
        // picked option codes. Index 3 is skipped, and birth_date is formatted as an ISO date from
        // birthDate, which step 4 guaranteed is non-null.
        try {
            profile.put("user_id", SdkConfig.getInstance().userId);
            profile.put("email", answers[0]);
            profile.put("gender", answers[1]);
            profile.put("postal_code", answers[2]);
            profile.put("birth_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(activity.birthDate));
            profile.put("education", answers[4]);
            profile.put("employment", answers[5]);
            profile.put("children", answers[6]);
            profile.put("marital_status", answers[7]);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, which these values
            // cannot produce. The checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // The progress screen appears and Next is disabled, so a second tap cannot post the
        // profile again while the request runs.
        activity.progressScreen.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.nextButton.setEnabled(false);
        // SurveysApi posts both callbacks to the main thread, so they may touch views directly.
        SurveysApi.post("api/profile", profile, new SurveysApi.Callback() {
            @Override
            public void onSuccess(JSONObject body) {
                // RESULT_OK goes back to the welcome screen, which started this form with
                // PROFILE_REQUEST.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure() {
                // Hides the progress screen and re-enables Next so the user can retry, then
                // reports the failure to the publisher's error listener.
                activity.progressScreen.setVisibility(View.GONE);
                activity.nextButton.setEnabled(true);
                Toast.makeText(activity, R.string.surveys_submit_failed, Toast.LENGTH_LONG).show();
                SdkConfig.getInstance().onFailed();
            }
        });
    }
}
