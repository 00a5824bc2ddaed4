/*
 * Shows the detail sheet of one offer that is passed in as JSON. onCreate reads the global config
 * JSON from shared preferences, takes the payout multiplier and theme from it, looks the theme up
 * in OfferFilters.APPEARANCES and inflates that theme's layout, so every view id used later must
 * exist in it. It then decodes the intent's campaign, fills badges, title, description and image,
 * and wires the close and start buttons. For multi-step offers it builds one row per step and
 * scales payouts by the multiplier when a boost is set.
 */
package com.sysalin.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import actions.OpenCampaignClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendetec.point.R;

import common.AppResources;
import common.DrawableSet;
import common.OfferFilters;

import config.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import campaigns.CampaignEntity;
import campaigns.OfferStep;

import offers.CloseClickListener;

import app.ui.factory.ExpandToggleClickListener;
import app.ui.factory.ScrollTouchListener;

public final class OfferDetailsActivity extends AppCompatActivity {

  /**
   * Value given to multiplier in onCreate when the stored config carries no multiplier.
   */
  public static final int UNSET_VALUE = 0;

  /**
   * Assigned at the start of onCreate; it is null before that.
   */
  public SharedPreferences prefs;

  /**
   * Starts at 1, but onCreate overwrites it from the config before any step row is built, so the
   * rows use the config's value or UNSET_VALUE.
   */
  public int multiplier = 1;

  @Override
  public final void finish() {
    // The transition override comes after super.finish() so it applies to this exit: the sheet
    // slides down while the screen below fades in.
    super.finish();
    overridePendingTransition(android.R.anim.fade_in, R.anim.monlix_slide_out_down);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Same preferences file and key that SearchOffersActivity reads, so both screens follow one
    // stored config.
    SharedPreferences prefs =
        getSharedPreferences("MONLIX_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
    this.prefs = prefs;
    Gson gson = new Gson();
    SharedPreferences prefs6 = this.prefs;
    if (prefs6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefs");
      throw null;
    }
    // Typed preference read; only the String branch applies to the stored config.
    KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
    String configJson;
    if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
      // A missing key yields the empty string, which Gson decodes to null. The config must
      // therefore be stored before this screen opens, or reading its multiplier below throws.
      configJson = prefs6.getString("MONLIX_APP_GLOBAL_CONFIG", "");
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
      Integer defaultInt;
      if ((Object) "" instanceof Integer) {
        defaultInt = (Integer) (Object) "";
      } else {
        defaultInt = null;
      }
      configJson = (String) (Object) Integer.valueOf(prefs6.getInt("MONLIX_APP_GLOBAL_CONFIG",
          defaultInt != null ? defaultInt.intValue() : -1));
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
      Boolean defaultBoolean;
      if ((Object) "" instanceof Boolean) {
        defaultBoolean = (Boolean) (Object) "";
      } else {
        defaultBoolean = null;
      }
      configJson = (String) (Object) Boolean.valueOf(prefs6.getBoolean("MONLIX_APP_GLOBAL_CONFIG",
          defaultBoolean != null ? defaultBoolean.booleanValue() : false));
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
      Float defaultFloat;
      if ((Object) "" instanceof Float) {
        defaultFloat = (Float) (Object) "";
      } else {
        defaultFloat = null;
      }
      configJson = (String) (Object) Float.valueOf(prefs6.getFloat("MONLIX_APP_GLOBAL_CONFIG",
          defaultFloat != null ? defaultFloat.floatValue() : -1.0F));
    } else {
      if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
        throw new UnsupportedOperationException("Not yet implemented");
      }
      Long defaultLong;
      if ((Object) "" instanceof Long) {
        defaultLong = (Long) (Object) "";
      } else {
        defaultLong = null;
      }
      configJson = (String) (Object) Long.valueOf(prefs6.getLong("MONLIX_APP_GLOBAL_CONFIG",
          defaultLong != null ? defaultLong.longValue() : -1L));
    }
    AppConfig config = gson.fromJson(configJson, AppConfig.class);
    this.multiplier = (config.getMultiplier() != null) ? config.getMultiplier()
        .intValue() : UNSET_VALUE;
    // The theme key must match an entry in APPEARANCES, otherwise the check below throws before any
    // view exists.
    Object value3 = OfferFilters.APPEARANCES.getOrDefault(config.getTheme(), null);
    Intrinsics.checkNotNull(value3);
    AppResources offerConfig = (AppResources) value3;
    setContentView(offerConfig.layout);
    // The caller must put the campaign as a JSON string under singleCampaign; if the extra is
    // missing, the null check throws and onCreate ends there.
    String singleCampaign = getIntent().getStringExtra("singleCampaign");
    Intrinsics.checkNotNull(singleCampaign);
    Object parsed = new Gson().fromJson(singleCampaign, new TypeToken<CampaignEntity>() {}.getType());
    Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(jsonString, type)");
    CampaignEntity data = (CampaignEntity) parsed;

    ((ImageView) findViewById(R.id.adSheetClose)).setOnClickListener(new CloseClickListener(this, 1));
    TextView newUsersLayout = (TextView) findViewById(R.id.newUsersLayout);
    Boolean newUsersOnly = data.isNewUsersOnly();
    Boolean trueValue = Boolean.TRUE;
    // 0 and 8 are View.VISIBLE and View.GONE; a null flag counts as not TRUE.
    newUsersLayout.setVisibility(Intrinsics.areEqual(newUsersOnly, trueValue) ? 0 : 8);
    TextView androidLayout = (TextView) findViewById(R.id.androidLayout);
    ArrayList<String> platforms = data.getPlatforms();
    // The Android badge shows only when the platform list contains the exact lowercase string
    // android, and a null list hides it. The next two statements show exactly one of the
    // multi-reward and complete-tasks labels: multi-step offers get the first, and any other
    // value, null included, gets the second.
    androidLayout.setVisibility((platforms != null && platforms.contains("android")) ? 0 : 8);
    ((TextView) findViewById(R.id.multiRewardLayout))
        .setVisibility(Intrinsics.areEqual(data.isMultiStep(), trueValue) ? 0 : 8);
    ((TextView) findViewById(R.id.completeTasksLayout))
        .setVisibility(Intrinsics.areEqual(data.isMultiStep(), trueValue) ? 8 : 0);
    CardView offerDetails = (CardView) findViewById(R.id.offerDetails);

    TextView adTitle = (TextView) findViewById(R.id.adTitle);
    // The description is looked up inside the offerDetails card, while the title is found anywhere
    // in the layout.
    TextView adDescription = (TextView) offerDetails.findViewById(R.id.description);

    String adTitleText = data.getTitle();
    if (adTitleText != null) {
      Intrinsics.checkNotNullExpressionValue(adTitle, "adTitle");
      // On API 24 and up the flags overload of HtmlCompat is used, and older releases fall back to
      // the single-argument Html.fromHtml. A null title leaves the layout's own text in place.
      adTitle.setText((Build.VERSION.SDK_INT
          >= 24) ? HtmlCompat.fromHtml(adTitleText, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(adTitleText));
    }

    String adDescriptionText = data.getDescription();
    if (adDescriptionText != null) {
      Intrinsics.checkNotNullExpressionValue(adDescription, "adDescription");
      adDescription.setText((Build.VERSION.SDK_INT
          >= 24) ? HtmlCompat.fromHtml(adDescriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(adDescriptionText));
    }
    Button startOfferBtn = (Button) findViewById(R.id.startOfferBtn);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
    // Screen width in pixels, used only to cap each step title at half the screen.
    int width = displayMetrics.widthPixels;
    startOfferBtn.setOnClickListener(new OpenCampaignClickListener(data, 2));
    // The campaign image loads with a cross-fade and is scaled with fitCenter; the theme's
    // placeholder drawable shows until the image arrives.
    RequestBuilder originalRequest = Glide.with(this).load(data.getImage())
        .transition(DrawableTransitionOptions.withCrossFade());

    ((RequestBuilder) ((RequestBuilder) originalRequest
        .fitCenter())
        .placeholder(ContextCompat.getDrawable(this, offerConfig.placeholder)))
        .into((ImageView) findViewById(R.id.transactionImage));
    // Step rows are built only for multi-step offers with a non-empty step list; otherwise the
    // steps container stays empty.
    if (Intrinsics.areEqual(data.isMultiStep(), trueValue)) {
      List<OfferStep> steps = data.getSteps();
      if (steps != null && !steps.isEmpty()) {

        final ScrollView stepsScroller = (ScrollView) offerDetails.findViewById(R.id.stepsScroller);
        stepsScroller.setOnTouchListener(new ScrollTouchListener(stepsScroller));
        final TextView stepsToggleButton = (TextView) offerDetails.findViewById(R.id.stepsToggle);
        stepsToggleButton.setVisibility(0);
        // The toggle is shown and its tag set to the character '0' before the click on it is
        // performed at the end.
        stepsToggleButton.setTag(Character.valueOf('0'));
        final LinearLayout stepsContainer = (LinearLayout) offerDetails.findViewById(R.id.stepsContainer);
        // Example: on a screen 1080 pixels wide, each step title is capped at 540 pixels; the cast
        // drops any fraction.
        int maxRequirementWidth = (int) (width * 0.5D);

        int stepCount = data.getSteps().size();
        for (int index = 0; index < stepCount; index++) {
          LayoutInflater inflater = LayoutInflater.from(this);
          DrawableSet drawableSet = offerConfig.stepSet;
          // Inflating with a null root drops the row layout's own layout_* attributes, so the row
          // takes the container's default parameters when it is added.
          View offerStepsLayout = inflater.inflate(drawableSet.layout, null, false);
          TextView requirementTitle = (TextView) offerStepsLayout.findViewById(R.id.requirementTitle);
          requirementTitle.setMaxWidth(maxRequirementWidth);
          ImageView stepCheck = (ImageView) offerStepsLayout.findViewById(R.id.stepCheck);
          TextView goalPayout = (TextView) offerStepsLayout.findViewById(R.id.goalPayout);
          requirementTitle.setText(((OfferStep) data.getSteps().get(index)).getTitle());

          // The boost check reads the campaign field directly; when boostedPayout is null, the
          // step payout string is shown unchanged.
          if (data.boostedPayout != null) {
            // Show the original payout next to the payout scaled by the multiplier.
            TextView oldGoalPayout = (TextView) offerStepsLayout.findViewById(R.id.oldGoalPayout);
            oldGoalPayout.setText(((OfferStep) data.getSteps().get(index)).getPayout());

            // The payout string must parse as a decimal, or BigDecimal throws. Example: payout
            // "1.50" with multiplier 2 shows "3.00", because the product keeps the payout's scale.
            BigDecimal stepPayout = new BigDecimal(((OfferStep) data.getSteps().get(index)).getPayout());
            BigDecimal multiplierValue = BigDecimal.valueOf(this.multiplier);
            Intrinsics.checkNotNullExpressionValue(multiplierValue, "valueOf(this.toLong())");
            BigDecimal boostedPayout = stepPayout.multiply(multiplierValue);
            Intrinsics.checkNotNullExpressionValue(boostedPayout, "this.multiply(other)");
            goalPayout.setText(boostedPayout.toString());
            oldGoalPayout.setVisibility(0);
          } else {
            goalPayout.setText(((OfferStep) data.getSteps().get(index)).getPayout());
          }

          // The check mark drawable comes from the theme's step set and is loaded through Glide
          // into the row's image view.
          Glide.with(this)
              .load(ContextCompat.getDrawable(this, drawableSet.checkDrawable))
              .into(stepCheck);
          // Only the last row hides its bottom dots; with three steps, that is the row at index 2.
          if (index == data.getSteps().size() - 1) {
            ((ImageView) offerStepsLayout.findViewById(R.id.bottomDots)).setVisibility(8);
          }
          stepsContainer.addView(offerStepsLayout);
        }
        // A tap anywhere on the card goes to ExpandToggleClickListener, which receives the toggle,
        // container, scroller, this activity and the theme.
        offerDetails.setOnClickListener(new ExpandToggleClickListener(stepsToggleButton, stepsContainer, stepsScroller, this, offerConfig));
        // Runs the toggle's click handling once, after all rows are in the container.
        stepsToggleButton.performClick();
      }
    }
  }

}
