/*
 * Runs an eight-step profile questionnaire on one screen, reusing the same title, text field, date
 * button and option grid for every question. showStep is the hub: it resets the shared views,
 * refills any stored answer for the step, shows either the text field or a two-column option grid
 * through showOptions, and calls animateProgress to slide the marker and stretch the progress
 * line. The click listeners attached in onCreate receive the activity itself, so they can reach
 * its public fields and methods. onCreate must bind every view and build the option arrays before
 * its closing showStep(1), because showStep reads all of them.
 */
package com.ixtarel.sdk;

import adapter.OptionsAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.text.DateFormat;
import java.util.Date;

import core.AgeClickListener;
import core.BackClickListener;
import core.NextClickListener;
import core.SdkConfig;

import androidx.core.graphics.drawable.DrawableCompat;

import util.OrdinalHelper;

import model.SurveyOption;

public class SurveysProfileActivity extends AppCompatActivity {
    /**
     * Sentinel for currentStep before the first showStep call; real steps are numbered from 1,
     * since showStep indexes its string arrays with currentStep - 1.
     */
    public static final int NO_STEP = 0;

    /**
     * The 1-based step on screen now; showStep compares it with the requested step to decide
     * whether to play the backward progress animation.
     */
    public int currentStep  = NO_STEP;
    /**
     * Eight slots for stored answers; showStep reads them back on the first and third steps so
     * that returning to those steps refills the field.
     */
    public final String[] answers = new String[8];
    /**
     * When non-null, shown in the field on the fourth step, formatted with the default locale's
     * date format.
     */
    public Date birthDate;
    /**
     * Replaced by a new instance on each showOptions call, so it belongs to the grid currently on
     * screen.
     */
    public OptionsAdapter optionsAdapter;

    public TextView questionTitle;
    public EditText input;
    public View ageButton;
    public RecyclerView optionsList;
    public TextView inputError;

    public TextView nextButton;
    public TextView backButton;

    public View progressStepMarker;
    public ImageView progressIndicator;
    public TextView progressIndicatorText;
    public ImageView progressFlag;
    public View progressLine;
    public View progressScreen;
    public ProgressBar progressBar;

    public SurveyOption[] genderOptions;
    public SurveyOption[] educationOptions;
    public SurveyOption[] employmentOptions;
    public SurveyOption[] childrenOptions;
    public SurveyOption[] maritalOptions;

    /**
     * Moves the screen to a 1-based step from 1 to 8, first clearing every per-step view so
     * nothing from the previous question stays visible, then turning on only what that step needs.
     */
    public final void showStep(int step) {
        // The keyboard is hidden before the question changes so it does not cover the new layout.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

        // True when moving to an earlier step than the current one
        boolean isBack = currentStep != NO_STEP && step - 1 < OrdinalHelper.ordinal(currentStep);
        currentStep = step;

        // Step 1 reads index 0 of the titles array; a step of 0 would index -1 and throw here.
        questionTitle.setText(getResources().getStringArray(R.array.surveys_profile_question_titles)[currentStep - 1]);
        input.setText("");
        // The input type is reset to plain text because step 1 switches it to email entry and that
        // must not carry over to later text steps.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setVisibility(TextView.GONE);
        inputError.setVisibility(View.INVISIBLE);
        ageButton.setVisibility(View.GONE);
        optionsList.setVisibility(View.GONE);

        // Reset every time because step 8 relabels the button as finish, and going back from it
        // must restore "next".
        nextButton.setText(R.string.next);
        if (currentStep < 8) { // the last step has no countdown text
            progressIndicatorText.setText(getResources().getStringArray(R.array.surveys_profile_question_countdown)[currentStep - 1]);
        }
        progressIndicator.setVisibility(TextView.VISIBLE);
        progressIndicatorText.setVisibility(TextView.VISIBLE);
        // The flag returns to the default progress color here; only step 8 tints it with the
        // configured primaryColor.
        DrawableCompat.setTint(progressFlag.getDrawable(), getResources().getColor(R.color.survey_progress_bar_color));

        // Each case animates from the previous step's position when moving forward and from the
        // next step's position when moving back, so the bar starts where the last screen left it;
        // positions are 0, .2, .3, .4, .6, .7, .8 and 1 for steps 1 to 8, so step 4 runs .3 to .4
        // forward and .6 to .4 back.
        switch (currentStep - 1) {
            case 0:
                if (!TextUtils.isEmpty(answers[OrdinalHelper.ordinal(currentStep)])) {
                    input.setText(answers[OrdinalHelper.ordinal(currentStep)]);
                }
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                input.setVisibility(TextView.VISIBLE);
                // Step 1 animates only when returned to; on first display it gets no progress
                // animation, since the line was given scale_to_0 in onCreate.
                if (isBack) {
                    animateProgress(.2f, 0);
                }
                break;
            case 1:
                showOptions(genderOptions);
                if (isBack) {
                    animateProgress(.3f, .2f);
                } else {
                    animateProgress(0, .2f);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(answers[OrdinalHelper.ordinal(currentStep)])) {
                    input.setText(answers[OrdinalHelper.ordinal(currentStep)]);
                }
                input.setVisibility(TextView.VISIBLE);
                if (isBack) {
                    animateProgress(.4f, .3f);
                } else {
                    animateProgress(.2f, .3f);
                }
                break;
            case 3:
                if (birthDate != null) {
                    DateFormat df = DateFormat.getDateInstance();
                    input.setText(df.format(birthDate));
                }
                input.setVisibility(TextView.VISIBLE);
                ageButton.setVisibility(View.VISIBLE);
                if (isBack) {
                    animateProgress(.6f, .4f);
                } else {
                    animateProgress(.3f, .4f);
                }
                break;
            case 4:
                showOptions(educationOptions);
                if (isBack) {
                    animateProgress(.7f, .6f);
                } else {
                    animateProgress(.4f, .6f);
                }
                break;
            case 5:
                showOptions(employmentOptions);
                if (isBack) {
                    animateProgress(.8f, .7f);
                } else {
                    animateProgress(.6f, .7f);
                }
                break;
            case 6:
                showOptions(childrenOptions);
                if (isBack) {
                    animateProgress(1f, .8f);
                } else {
                    animateProgress(.7f, .8f);
                }
                break;
            // The last step can only be entered forward, so it always animates from .8 to 1 and
            // ignores isBack.
            case 7:
                progressIndicator.setVisibility(TextView.GONE);
                progressIndicatorText.setVisibility(TextView.GONE);
                DrawableCompat.setTint(progressFlag.getDrawable(), SdkConfig.getInstance().primaryColor);
                nextButton.setText(R.string.finish);
                showOptions(maritalOptions);
                animateProgress(.8f, 1f);
                break;
            // Any other value gets only the resets done above.
            default:
                break;
        }
    }

    /**
     * Builds a fresh adapter over the given options in a two-column grid and replays the fall-down
     * layout animation, so each question's options enter anew.
     */
    public final void showOptions(SurveyOption[] options) {
        optionsAdapter = new OptionsAdapter(this, options);
        optionsList.setLayoutManager(new GridLayoutManager(this, 2));
        optionsList.setAdapter(optionsAdapter);
        optionsList.setVisibility(RecyclerView.VISIBLE);

        final Context context = optionsList.getContext();
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_down_animation);

        optionsList.setLayoutAnimation(controller);
        // The data change leads to a new layout pass, and scheduleLayoutAnimation makes the loaded
        // animation run on that pass.
        optionsList.getAdapter().notifyDataSetChanged();
        optionsList.scheduleLayoutAnimation();
    }

    /**
     * Takes from and to as fractions of screen width between 0 and 1; the marker is moved to that
     * share of the width and the line is scaled to it, both over one second.
     */
    public final void animateProgress(float from, float to) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth = dm.widthPixels;

        // densityDpi / 160 turns 50 dp into pixels; on a 1080 px wide screen at 480 dpi, a
        // fraction of .4 gives 432 - 150 = 282 px.
        float fromPx = (screenWidth * from) - (50 * (getResources().getDisplayMetrics().densityDpi / 160f)); // 50 DP offset
        float toPx = (screenWidth * to) - (50 * (getResources().getDisplayMetrics().densityDpi / 160f)); // 50 DP offset

        // A fraction of 0 is pinned to 0 px, otherwise the 50 dp offset would place the marker 150
        // px left of its start in the example above.
        if (from == 0) {
            fromPx = 0;
        }
        if (to == 0) {
            toPx = 0;
        }
        // Both Y values are 1, so the marker moves only horizontally.
        Animation moveToX = new TranslateAnimation(fromPx, toPx, 1, 1);
        moveToX.setDuration(1000);
        // fillAfter keeps the end position once the animation finishes; the next call starts again
        // from its own from value.
        moveToX.setFillAfter(true);
        progressStepMarker.startAnimation(moveToX);

        // Scales the line horizontally about its left edge, the default pivot, so a fraction of .4
        // shows 40% of its width; the height scale stays 1.
        Animation scaleToX = new ScaleAnimation(from, to, 1, 1);
        scaleToX.setDuration(1000);
        scaleToX.setFillAfter(true);
        progressLine.startAnimation(scaleToX);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_profile_activity);

        // getSupportActionBar can return null when the theme has no action bar; the catch lets the
        // screen carry on either way.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) { /* ignored */ }

        Resources resources = getResources();
        // Each option holds a localized label, an icon and a fixed code string that does not
        // depend on the label's language.
        genderOptions = new SurveyOption[]{
                new SurveyOption(resources.getString(R.string.male), R.drawable.ic_male, "m"),
                new SurveyOption(resources.getString(R.string.female), R.drawable.ic_female, "f")
        };

        educationOptions = new SurveyOption[]{
                new SurveyOption(resources.getString(R.string.no_studies), R.drawable.ic_nostudies, "0"),
                new SurveyOption(resources.getString(R.string.obligatory_education), R.drawable.ic_school, "1"),
                new SurveyOption(resources.getString(R.string.seconday_education), R.drawable.ic_student, "2"),
                new SurveyOption(resources.getString(R.string.universitary_education), R.drawable.ic_university, "3")
        };

        // Employment codes run from 1 to 10, while the education codes above start at 0.
        employmentOptions= new SurveyOption[]{
                new SurveyOption(resources.getString(R.string.student), R.drawable.ic_nostudies, "1"),
                new SurveyOption(resources.getString(R.string.full_time_worker), R.drawable.ic_school, "2"),
                new SurveyOption(resources.getString(R.string.part_time_worker), R.drawable.ic_student, "3"),
                new SurveyOption(resources.getString(R.string.self_employed), R.drawable.ic_university, "4"),
                new SurveyOption(resources.getString(R.string.military_service), R.drawable.ic_nostudies, "5"),
                new SurveyOption(resources.getString(R.string.maternity_paternity), R.drawable.ic_school, "6"),
                new SurveyOption(resources.getString(R.string.retired), R.drawable.ic_student, "7"),
                new SurveyOption(resources.getString(R.string.unemployed), R.drawable.ic_university, "8"),
                new SurveyOption(resources.getString(R.string.housewife), R.drawable.ic_nostudies, "9"),
                new SurveyOption(resources.getString(R.string.work_leave), R.drawable.ic_school, "10")
        };

        childrenOptions = new SurveyOption[]{
                new SurveyOption(resources.getString(R.string.zero), R.drawable.ic_nochildren, "0"),
                new SurveyOption(resources.getString(R.string.one), R.drawable.ic_onechild, "1"),
                new SurveyOption(resources.getString(R.string.two), R.drawable.ic_twochildren, "2"),
                new SurveyOption(resources.getString(R.string.three), R.drawable.ic_threechildren, "3"),
                new SurveyOption(resources.getString(R.string.four), R.drawable.ic_fourchildren, "4"),
                new SurveyOption(resources.getString(R.string.five), R.drawable.ic_fivechildren, "5"),
                new SurveyOption(resources.getString(R.string.more_than_five), R.drawable.ic_manychildren, "6")
        };

        maritalOptions = new SurveyOption[]{
                new SurveyOption(resources.getString(R.string.single), R.drawable.ic_single, "1"),
                new SurveyOption(resources.getString(R.string.partner), R.drawable.ic_livingpartner, "2"),
                new SurveyOption(resources.getString(R.string.married), R.drawable.ic_married, "3"),
                new SurveyOption(resources.getString(R.string.separated), R.drawable.ic_separated, "4"),
                new SurveyOption(resources.getString(R.string.divorced), R.drawable.ic_divorced, "5"),
                new SurveyOption(resources.getString(R.string.widower), R.drawable.ic_widowed, "6")
        };

        // These must be bound before the listeners and showStep(1) below, which use them.
        questionTitle = findViewById(R.id.profile_question_title);
        input = findViewById(R.id.profile_input);
        ageButton = findViewById(R.id.profile_age_button);
        optionsList = findViewById(R.id.profile_recycler_view);
        inputError = findViewById(R.id.profile_input_error);
        nextButton = findViewById(R.id.next_button);
        backButton = findViewById(R.id.back_button);
        progressStepMarker = findViewById(R.id.progress_step_marker);
        progressIndicator = findViewById(R.id.progress_indicator);
        progressIndicatorText = findViewById(R.id.progress_indicator_text);
        progressFlag = findViewById(R.id.progress_flag);
        progressLine = findViewById(R.id.progress_line);
        progressScreen = findViewById(R.id.progress_screen);
        progressBar = findViewById(R.id.progress_bar);

        // The progress line gets the scale_to_0 animation before step 1 is shown, since step 1
        // plays no progress animation of its own.
        Animation scaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_to_0);
        progressLine.startAnimation(scaleOut);

        nextButton.setOnClickListener(new NextClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        ageButton.setOnClickListener(new AgeClickListener(this));

        // Applies brand tints from SdkConfig; any exception, such as the input background not
        // being a GradientDrawable for the cast, skips the rest of the block and leaves the
        // remaining views with their default colors.
        try {
            DrawableCompat.setTint(findViewById(R.id.profile_toolbar).getBackground(), SdkConfig.getInstance().primaryColor);
            DrawableCompat.setTint(progressIndicator.getDrawable(), SdkConfig.getInstance().primaryColor);
            ((GradientDrawable) input.getBackground()).setStroke(1, SdkConfig.getInstance().primaryColor);
            DrawableCompat.setTint(progressLine.getBackground(), SdkConfig.getInstance().primaryColor);
            DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), SdkConfig.getInstance().primaryColor);
        } catch (Exception e) { /* Custom colors could not be applied */ }

        // Called last while currentStep is still NO_STEP, so isBack is false and step 1 appears
        // without animation.
        showStep(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tells the shared SdkConfig instance on every resume of this screen.
        SdkConfig.getInstance().onActivityResumed();
    }
}
