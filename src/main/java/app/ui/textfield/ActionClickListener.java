/*
 * Dispatches clicks for many unrelated screens through one listener class. The constructor stores
 * a target object and an integer id. onClick switches on that id, casts the target to the type
 * that case expects and runs one action, such as opening an activity, showing the FAQ sheet,
 * clearing text or closing a view. Ids 0 to 25 each have their own case, and every other id falls
 * through to the profile case. Neither field changes after construction, so one instance always
 * performs the same action on the same object.
 */
package app.ui.textfield;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ad.request.AdOwner;

import com.inbrain.sdk.SurveysActivity;
import com.sysalin.ui.activities.MainActivity;
import com.sysalin.ui.activities.SearchOffersActivity;
import com.zendetec.point.R;
import com.zendetec.point.activities.AboutusActivity;
import com.zendetec.point.activities.CollectRewardActivity;
import com.zendetec.point.activities.CreatePromo;
import com.zendetec.point.activities.DailyOffer;
import com.zendetec.point.activities.ForgotPassword;
import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.FrontSignup;
import com.zendetec.point.activities.History;
import com.zendetec.point.activities.LoginMainActivity;
import com.zendetec.point.activities.MathQuiz;
import com.zendetec.point.activities.OfferwallActivity;
import com.zendetec.point.activities.OfflinePayment;
import com.zendetec.point.activities.OnboardingActivity;
import com.zendetec.point.activities.PlayTime;
import com.zendetec.point.activities.PromoVideo;
import com.zendetec.point.activities.PromoWeb;
import com.zendetec.point.activities.Promote;
import com.zendetec.point.activities.Rewards;
import com.zendetec.point.activities.SettingActivity;
import com.zendetec.point.activities.SpinActivity;
import com.zendetec.point.activities.Splash;
import com.zendetec.point.activities.StoreList;
import com.zendetec.point.activities.VisitActivity;
import com.zendetec.point.support.SupportActivity;

import app.ui.FaqBottomDialog;
import app.ui.ProfileFragment;
import app.ui.StoreFragment;

import offers.OffersAdapter;

import playtime.PlayTimeController;

import surveys.AbortSurveyListener;

import ui.home.HomeListAdapter;

import util.CoinFormatter;
import util.FaqSource;
import util.Preferences;

import java.util.Random;

/**
 * Shared click listener; the id selects which screen action runs on the target.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the case in onClick; ClearTextEndIconDelegate builds its clear-text listener with 0.
     */
    public final int id;
    /**
     * Cast in onClick to the type the chosen case expects; a target of the wrong type throws
     * ClassCastException on the first click, not at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (id) {
            // Clears the attached EditText's text; with no EditText attached the click does
            // nothing. A null Editable skips the clear, but the icon state is still refreshed.
            case 0: {
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                EditText editText = clearTextEndIconDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextEndIconDelegate.refreshIconState();
                    return;
                }
                return;
            }
            case 1: {
                // The branches are tried in order. If e holds a WebView, it is removed with
                // c.removeView, destroyed and e is set to null, so the next click moves on to the
                // later branches. Otherwise, when u is true, a confirmation dialog is shown.
                // Otherwise the activity finishes.
                SurveysActivity target = (SurveysActivity) this.target;
                WebView webView = target.e;
                if (webView != null) {
                    target.c.removeView(webView);
                    WebView webView2 = target.e;
                    webView2.setWebViewClient(null);
                    webView2.clearView();
                    webView2.freeMemory();
                    webView2.removeAllViews();
                    webView2.destroy();
                    target.e = null;
                } else if (target.u) {
                    Dialog dialog = target.x;
                    // The isShowing check keeps repeated clicks from stacking dialogs, and the new
                    // dialog is stored in x for the next check. The Cancel button has a null
                    // listener, so it only closes the dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        target.x = new AlertDialog.Builder(target).setTitle(R.string.dont_abandon_the_survey_title).setMessage(target.getString(R.string.dont_abandon_the_survey_message)).setNegativeButton(R.string.abort_survey, new AbortSurveyListener(target)).setPositiveButton(R.string.cancel, null).show();
                    }
                } else {
                    target.finish();
                }
                return;
            }
            case 2: {
                OffersAdapter offersAdapter = (OffersAdapter) target;
                AppCompatActivity activity = offersAdapter.activity;
                Intent intent = new Intent(activity, (Class<?>) SearchOffersActivity.class);
                activity.startActivity(intent);
                // Called right after startActivity so this transition uses the slide-up animation
                // for the new screen and a fade-out for the old one.
                activity.overridePendingTransition(R.anim.monlix_slide_in_up, android.R.anim.fade_out);
                return;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) target;
                // Opens the privacy URL from string resources with a VIEW intent, and the system
                // picks the app that handles it.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.monlix_privacy_url))));
                return;
            }
            case 4: {
                ((AdOwner) target).delegate.handleClick();
                return;
            }
            case 5: {
                CollectRewardActivity collectRewardActivity = (CollectRewardActivity) target;
                // Re-enables the collect button before dismissing the dialog held in the
                // activity's field.
                collectRewardActivity.binding.collectButton.setEnabled(true);
                collectRewardActivity.dialog.dismiss();
                return;
            }
            case 6: {
                CreatePromo createPromo = (CreatePromo) target;
                createPromo.startActivity(new Intent(createPromo.activity, (Class<?>) StoreList.class));
                return;
            }
            case 7: {
                DailyOffer dailyOffer = (DailyOffer) target;
                // FaqSource.source is a static field shared by cases 7, 13 and 19. Each case
                // writes its own value before showing the sheet, so the most recent click decides
                // the value.
                FaqSource.source = "dailyoffer";
                new FaqBottomDialog().show(dailyOffer.getSupportFragmentManager(), "FaqBottomDialog");
                return;
            }
            case 8: {
                ForgotPassword forgotPassword = (ForgotPassword) target;
                // Finishing after the start takes ForgotPassword off the back stack, so Back from
                // the login screen does not return here.
                forgotPassword.startActivity(new Intent(forgotPassword.activity, (Class<?>) FrontLogin.class));
                forgotPassword.finish();
                return;
            }
            case 9: {
                FrontSignup frontSignup = (FrontSignup) target;
                // The path is appended with no separator, so the URL is well formed only when the
                // stored base URL ends with a slash; case 11 builds its URL the same way.
                CoinFormatter.openUrl(frontSignup.activity, Preferences.getBaseUrl(frontSignup.activity) + "privacy-policy");
                return;
            }
            case 10: {
                ((History) target).onBackPressed();
                return;
            }
            case 11: {
                LoginMainActivity loginMainActivity = (LoginMainActivity) target;
                CoinFormatter.openUrl(loginMainActivity.activity, Preferences.getBaseUrl(loginMainActivity.activity) + "privacy-policy");
                return;
            }
            case 12: {
                ((MathQuiz) target).selectOption(3);
                return;
            }
            case 13: {
                OfferwallActivity offerwallActivity = (OfferwallActivity) target;
                FaqSource.source = "offerwall";
                new FaqBottomDialog().show(offerwallActivity.getSupportFragmentManager(), "FaqBottomDialog");
                return;
            }
            case 14: {
                ((OfflinePayment) target).onBackPressed();
                return;
            }
            case 15: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                // The onboarding screen is finished so that Back from the login screen does not
                // return to it.
                onboardingActivity.finish();
                onboardingActivity.startActivity(new Intent(onboardingActivity.activity, (Class<?>) LoginMainActivity.class));
                return;
            }
            case 16: {
                PlayTime target2 = (PlayTime) this.target;
                PlayTimeController controller = target2.controller;
                // An open controller is closed and the screen stays; only when the controller is
                // already closed does the click act as Back.
                if (controller.isOpen) {
                    controller.close();
                    return;
                } else {
                    target2.onBackPressed();
                    return;
                }
            }
            case 17: {
                ((PromoVideo) target).onBackPressed();
                return;
            }
            case 18: {
                Promote target3 = (Promote) this.target;
                target3.getClass();
                target3.startActivity(new Intent(target3, (Class<?>) PromoWeb.class));
                return;
            }
            case 19: {
                Rewards rewards = (Rewards) target;
                FaqSource.source = "redeem";
                new FaqBottomDialog().show(rewards.getSupportFragmentManager(), "FaqBottomDialog");
                return;
            }
            case 20: {
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.startActivity(new Intent(settingActivity.activity, (Class<?>) AboutusActivity.class));
                return;
            }
            case 21: {
                SpinActivity spinActivity = (SpinActivity) target;
                // Without network the click only shows a toast. With network, the wheel is
                // prepared, the button is disabled and isSpinning is set before the result is
                // drawn, so the button takes no further clicks during this spin.
                if (CoinFormatter.isNetworkAvailable(spinActivity.activity)) {
                    spinActivity.prepareSpin();
                    spinActivity.binding.spinButton.setEnabled(false);
                    spinActivity.isSpinning = true;
                    Random random = new Random();
                    // "1-8" gives nextInt(8 - 1 + 1) + 1, so the result is 1 to 8.
                    String[] split = "1-8".split("-", 2);
                    int parseInt = Integer.parseInt(split[0]);
                    // For example, nextInt(8) returns 0 to 7; a draw of 4 plus 1 gives result "5".
                    spinActivity.result = String.valueOf(random.nextInt(Integer.parseInt(split[1]) - parseInt + 1) + parseInt);
                    if (spinActivity.result.equals("0")) {
                        spinActivity.result = String.valueOf(1);
                    }
                    // The wheel turns to the same number that is kept as a string in result.
                    spinActivity.wheel.rotateTo(Integer.parseInt(spinActivity.result));
                    return;
                }
                CoinFormatter.showToast(spinActivity.activity, "Please Check your Internet Connection");
                return;
            }
            case 22: {
                Splash splash = (Splash) target;
                // The dialog is dismissed before the launch continues.
                splash.dialog.dismiss();
                splash.continueLaunch();
                return;
            }
            case 23: {
                VisitActivity.handleVisitClick((VisitActivity) target);
                return;
            }
            case 24: {
                HomeListAdapter.ViewHolder viewHolder = (HomeListAdapter.ViewHolder) target;
                // The position is read at click time, so it follows later moves of the item; it
                // can be RecyclerView.NO_POSITION (-1) when the adapter no longer holds the item.
                viewHolder.adapter.itemClickListener.onItemClick(viewHolder.getAdapterPosition(), view);
                return;
            }
            case 25: {
                StoreFragment storeFragment = (StoreFragment) target;
                FragmentActivity activity = storeFragment.getActivity();
                storeFragment.startActivity(new Intent(activity, (Class<?>) StoreList.class));
                return;
            }
            // Any id outside 0 to 25, negatives included, lands here and needs a ProfileFragment
            // target.
            default: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                profileFragment.startActivity(new Intent(profileFragment.activity, (Class<?>) SupportActivity.class));
            }
        }
    }

    /**
     * Arguments come target first and mode second; mode is stored as id.
     */
    public ActionClickListener(Object target, int mode) {
        this.id = mode;
        this.target = target;
    }
}
