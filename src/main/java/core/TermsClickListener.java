/*
 * Shows the terms title and text from string resources in an AndroidX alert dialog over the
 * welcome screen, with a single OK button.
 */
package core;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixtarel.sdk.SurveysWelcomeActivity;
import com.zendetec.point.R;

/**
 * Terms on the welcome screen: shows the terms and conditions.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final SurveysWelcomeActivity activity;

    public TermsClickListener(SurveysWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null OK listener means the button only dismisses the dialog; nothing records that the
        // terms were seen or accepted.
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.surveys_terms)
                .setMessage(R.string.surveys_terms_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
