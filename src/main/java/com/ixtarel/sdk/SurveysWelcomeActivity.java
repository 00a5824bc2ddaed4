/*
 * Shows the surveys welcome screen: it hides the action bar, wires the start and terms buttons to
 * listeners that receive the activity, and brands the start button, tip icons and SVG logo with
 * colors from SdkConfig. The three tips then play a fall-up animation. When a result with
 * RESULT_OK comes back to this activity, the welcome screen closes and the offer wall opens in its
 * place.
 */
package com.ixtarel.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import svg.SvgStyler;

import core.SdkConfig;
import core.StartClickListener;
import core.TermsClickListener;

import androidx.core.graphics.drawable.DrawableCompat;

public class SurveysWelcomeActivity extends AppCompatActivity {

    public static final int
            NO_RESULT       = 0;

    public TextView startButton;
    public TextView termsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_welcome_activity);
        // getSupportActionBar can return null when the theme has no action bar; the catch lets the
        // screen carry on either way.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            /* ignored */
        }

        startButton = findViewById(R.id.start_button);
        termsButton = findViewById(R.id.terms_and_conditions_button);
        startButton.setOnClickListener(new StartClickListener(this));
        termsButton.setOnClickListener(new TermsClickListener(this));

        // The start button takes accentColor and every other element takes primaryColor; an
        // exception anywhere in this block stops the remaining recoloring and leaves those parts
        // with their default colors.
        try {
            DrawableCompat.setTint(findViewById(R.id.start_button).getBackground(), SdkConfig.getInstance().accentColor);
            DrawableCompat.setTint(findViewById(R.id.welcome_tip_1_icon).getBackground(), SdkConfig.getInstance().primaryColor);
            DrawableCompat.setTint(findViewById(R.id.welcome_tip_2_icon).getBackground(), SdkConfig.getInstance().primaryColor);
            DrawableCompat.setTint(findViewById(R.id.welcome_tip_3_icon).getBackground(), SdkConfig.getInstance().primaryColor);

            // SvgStyler gives access to the logo's paths by name; each assignment sets a path's
            // fill or stroke color, plus a fill alpha where the art should be lighter, such as .05
            // for the background.
            ImageView view = findViewById(R.id.welcome_logo);
            SvgStyler styler = new SvgStyler(this, view);
            styler.findPath("background").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("background").fillAlpha = .05f;
            styler.findPath("clouds").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("clouds").fillAlpha = .3f;
            styler.findPath("card").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("card").fillAlpha = .5f;
            styler.findPath("text_1").strokeColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("text_2").strokeColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("text_3").strokeColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("text_4").strokeColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_30_1").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_30_1").fillAlpha = .4f;
            styler.findPath("primary_30_2").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_30_2").fillAlpha = .4f;
            styler.findPath("primary_100_1").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_2").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_3").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_4").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_5").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_6").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_7").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_8").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_100_9").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_80_1").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_80_2").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_80_3").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_80_3").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_80_1").fillAlpha = .8f;
            styler.findPath("primary_80_2").fillAlpha = .8f;
            styler.findPath("primary_80_3").fillAlpha = .8f;
            styler.findPath("primary_80_3").fillAlpha = .8f;
            styler.findPath("primary_70_1").fillColor = SdkConfig.getInstance().primaryColor;
            styler.findPath("primary_70_1").fillAlpha = .7f;
            // invalidate makes the logo redraw with the changed path colors.
            view.invalidate();
        } catch (Exception e) {
            /* Custom colors could not be applied */
        }

        // A single loaded Animation instance is started on all three tips, so they run together.
        Animation itemFall = AnimationUtils.loadAnimation(this, R.anim.item_fall_up_animation);
        findViewById(R.id.welcome_tip_1).startAnimation(itemFall);
        findViewById(R.id.welcome_tip_2).startAnimation(itemFall);
        findViewById(R.id.welcome_tip_3).startAnimation(itemFall);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SdkConfig.getInstance().onActivityResumed();
    }

    /**
     * requestCode is not checked, so any returning activity that reports RESULT_OK ends the
     * welcome screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // finish removes this screen, so pressing back on the offer wall does not return to
            // it.
            finish();
            Intent intent = new Intent(this, SurveysOfferWallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
