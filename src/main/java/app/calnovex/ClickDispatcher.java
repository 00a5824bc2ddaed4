/*
 * Maps a view click to one action chosen by kind, across many screens and list rows: closing
 * screens, dismissing dialogs, opening other activities, running the forgot-password steps and
 * opening an offer link. Each case casts target to one fixed type and works only on state that
 * object holds, such as its dialog, binding, session or outer adapter. The dispatcher keeps
 * nothing of its own beyond the target and kind pair.
 */
package app.calnovex;

import ai.calnovex.sdk.WebActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.zendetec.point.R;
import com.zendetec.point.activities.ArticleActivity;
import com.zendetec.point.activities.CreatePromo;
import com.zendetec.point.activities.CustomGame;
import com.zendetec.point.activities.FaqActivity;
import com.zendetec.point.activities.FinishRunnable;
import com.zendetec.point.activities.ForgotPassword;
import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.FrontSignup;
import com.zendetec.point.activities.MathQuiz;
import com.zendetec.point.activities.PlayTime;
import com.zendetec.point.activities.PromoWeb;
import com.zendetec.point.activities.ReferralHistory;
import com.zendetec.point.activities.ScratchActivity;
import com.zendetec.point.activities.SettingActivity;
import com.zendetec.point.activities.Splash;
import com.zendetec.point.activities.StoreList;
import com.zendetec.point.activities.SubscriptionActivity;
import com.zendetec.point.activities.VideoWall;
import com.zendetec.point.activities.ViewCpiOffer;

import callbacks.ResetPasswordCallback;
import callbacks.SendOtpCallback;
import callbacks.VerifyOtpCallback;

import ui.home.GameAdapter;
import ui.home.ItemListAdapter;
import ui.home.MissionAdapter;

import app.ui.DialogHolder;
import app.ui.FaqBottomDialog;
import app.ui.LoadingViewModel;
import app.ui.ProfileFragment;

import offers.EmptyState;

import util.FaqSource;
import util.CoinFormatter;

import app.network2.ApiService;
import app.network2.RetrofitProvider;

/**
 * Routes a view click to the handler chosen by {@code kind}; {@code target} is the
 * object that handler acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * kind must match the type of target, because each case casts target to one type; a mismatched
     * pair fails with ClassCastException only when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        Object o = this.target;
        // Any kind outside 0 to 21 falls to the default case and is treated as a ProfileFragment.
        switch (k) {
            case 0: {
                WebActivity webActivity = (WebActivity) o;
                // Fails fast if target was null, before finish is called.
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                webActivity.finish();
                return;
            }
            case 1: {
                EmptyState screen = (EmptyState) o;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.activity.finish();
                return;
            }
            case 2: {
                ArticleActivity articleActivity = (ArticleActivity) o;
                articleActivity.onBackPressed();
                return;
            }
            case 3: {
                CreatePromo createPromo = (CreatePromo) o;
                // The dialog is dismissed before StoreList is started, so it does not stay open
                // over the new screen.
                createPromo.dialog.dismiss();
                createPromo.startActivity(new Intent(createPromo.context, StoreList.class));
                return;
            }
            case 4: {
                ForgotPassword forgotPassword = (ForgotPassword) o;
                forgotPassword.getClass();
                // With no network, no step runs and only the no_internet toast is shown.
                if (CoinFormatter.isNetworkAvailable(forgotPassword)) {
                    // The three step flags are checked one after another, not as alternatives, so
                    // every flag that is set sends its own request on the same click. Every step
                    // reads the email from the same input, and each request shows progressDialog
                    // before it is queued.
                    if (forgotPassword.emailStep) {
                        String email = forgotPassword.binding.emailInput.getText().toString().trim();
                        forgotPassword.progressDialog.show();
                        RetrofitProvider.getRetrofit(forgotPassword.context).create(ApiService.class).resetPassword(email, "reset").enqueue(new SendOtpCallback(forgotPassword));
                    }
                    if (forgotPassword.otpStep) {
                        // The trimmed code must be exactly four characters: " 1234 " is sent,
                        // while "123" or "12345" only shows the Invalid Otp toast.
                        if (forgotPassword.binding.otpInput.getText().toString().trim().length() == 4) {
                            String email = forgotPassword.binding.emailInput.getText().toString().trim();
                            String otp = forgotPassword.binding.otpInput.getText().toString().trim();
                            forgotPassword.progressDialog.show();
                            RetrofitProvider.getRetrofit(forgotPassword.context).create(ApiService.class).verifyOtp(otp, email).enqueue(new VerifyOtpCallback(forgotPassword, otp));
                        } else {
                            CoinFormatter.showToast(forgotPassword.context, "Invalid Otp");
                        }
                    }
                    if (forgotPassword.passwordStep) {
                        // Both password fields must be non-empty after trimming, and then equal;
                        // in either failing case showMessage reports the error and no request is
                        // made.
                        if (TextUtils.isEmpty(forgotPassword.binding.newPasswordInput.getText().toString().trim()) || TextUtils.isEmpty(forgotPassword.binding.confirmPasswordInput.getText().toString().trim())) {
                            forgotPassword.showMessage(forgotPassword.getString(R.string.error_field_required), false);
                            return;
                        } else if (forgotPassword.binding.newPasswordInput.getText().toString().trim().equals(forgotPassword.binding.confirmPasswordInput.getText().toString().trim())) {
                            String email = forgotPassword.binding.emailInput.getText().toString().trim();
                            String newPassword = forgotPassword.binding.newPasswordInput.getText().toString().trim();
                            forgotPassword.progressDialog.show();
                            // resetCode is sent together with the email and the new password, so
                            // it must already hold the value from the earlier step.
                            RetrofitProvider.getRetrofit(forgotPassword.context).create(ApiService.class).updatePassword(email, newPassword, forgotPassword.resetCode).enqueue(new ResetPasswordCallback(forgotPassword));
                            return;
                        } else {
                            forgotPassword.showMessage(forgotPassword.getString(R.string.new_password_not_match), false);
                            return;
                        }
                    }
                    return;
                }
                CoinFormatter.showToast(forgotPassword.context, forgotPassword.getString(R.string.no_internet));
                return;
            }
            case 5: {
                FrontLogin frontLogin = (FrontLogin) o;
                frontLogin.getClass();
                frontLogin.startActivity(new Intent(frontLogin.activity, FrontSignup.class));
                return;
            }
            case 6: {
                ((FrontSignup) o).dialog.dismiss();
                return;
            }
            case 7: {
                MathQuiz mathQuiz = (MathQuiz) o;
                mathQuiz.getClass();
                mathQuiz.startActivity(new Intent(mathQuiz.context, SubscriptionActivity.class));
                return;
            }
            case 8: {
                ((PlayTime) o).dialog.dismiss();
                return;
            }
            case 9: {
                PromoWeb promoWeb = (PromoWeb) o;
                promoWeb.getClass();
                promoWeb.startActivity(new Intent(promoWeb.context, StoreList.class));
                return;
            }
            case 10: {
                ReferralHistory referralHistory = (ReferralHistory) o;
                referralHistory.getClass();
                // The static source is set to invite before the dialog is shown, so it is already
                // in place when the dialog is created.
                FaqSource.source = "invite";
                new FaqBottomDialog().show(referralHistory.getSupportFragmentManager(), "FaqBottomDialog");
                return;
            }
            case 11: {
                ScratchActivity scratchActivity = (ScratchActivity) o;
                scratchActivity.onBackPressed();
                return;
            }
            case 12: {
                ((SettingActivity) o).dialog.dismiss();
                return;
            }
            case 13: {
                Splash splash = (Splash) o;
                // Closes the dialog, then sends a MAIN intent in the HOME category, which brings
                // up the device home screen.
                splash.dialog.dismiss();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                splash.startActivity(intent);
                return;
            }
            case 14: {
                StoreList storeList = (StoreList) o;
                storeList.onBackPressed();
                return;
            }
            case 15: {
                VideoWall videoWall = (VideoWall) o;
                videoWall.getClass();
                videoWall.startActivity(new Intent(videoWall.context, SubscriptionActivity.class));
                return;
            }
            case 16: {
                ViewCpiOffer viewCpiOffer = (ViewCpiOffer) o;
                viewCpiOffer.getClass();
                try {
                    // idParam starts as a code from "0" to "3" and is turned into a query
                    // fragment. For example, with offerId 55 and code "1" it becomes
                    // "&offerid=55&". Because the field is overwritten, a later click finds no
                    // matching code and reuses the fragment unchanged.
                    if (viewCpiOffer.idParam.equals("0")) {
                        viewCpiOffer.idParam = "&subid2=" + viewCpiOffer.offerId + "&";
                    } else if (viewCpiOffer.idParam.equals("1")) {
                        viewCpiOffer.idParam = "&offerid=" + viewCpiOffer.offerId + "&";
                    } else if (viewCpiOffer.idParam.equals("2")) {
                        viewCpiOffer.idParam = "&appid=" + viewCpiOffer.offerId + "&";
                    } else if (viewCpiOffer.idParam.equals("3")) {
                        // For code "3", offer_toro offers get no id fragment and every other offer
                        // type gets &offer_id=.
                        if (viewCpiOffer.offerData.getString("offer_type").equals("offer_toro")) {
                            viewCpiOffer.idParam = "";
                        } else {
                            viewCpiOffer.idParam = "&offer_id=" + viewCpiOffer.offerId + "&";
                        }
                    }
                    // For offer_toro, the [USER_ID] placeholder in the link is replaced by the
                    // user id. For other types, the P_userid field and the user id are appended
                    // after "&". For example, link L, P_userid "uid=", user 7, fragment
                    // "&offerid=55&" and gaid G give "L&uid=7&offerid=55&gaid=G".
                    String offerUrl = viewCpiOffer.offerData.getString("offer_type").equals("offer_toro") ? viewCpiOffer.offerLink.replace("[USER_ID]", viewCpiOffer.session.getUserId()) + "&" + viewCpiOffer.idParam + "gaid=" + viewCpiOffer.session.getValue("gaid") : viewCpiOffer.offerLink + "&" + viewCpiOffer.offerData.getString("P_userid") + viewCpiOffer.session.getUserId() + viewCpiOffer.idParam + "gaid=" + viewCpiOffer.session.getValue("gaid");
                    viewCpiOffer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(offerUrl)));
                    // The Handler is made on the click's thread, and FinishRunnable with kind 10
                    // runs 3000 ms after the link has been opened.
                    new Handler().postDelayed(new FinishRunnable(viewCpiOffer, 10), 3000);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(viewCpiOffer.context, "Url Broken", 0).show();
                    return;
                }
            }
            case 17: {
                GameAdapter.ViewHolder holder = (GameAdapter.ViewHolder) o;
                holder.getClass();
                GameAdapter gameAdapter = holder.outer;
                Intent intent2 = new Intent(gameAdapter.context, CustomGame.class);
                // Every extra reads the game at the holder's current adapter position, so the
                // values come from the row as it is when clicked.
                intent2.putExtra("title", gameAdapter.games.get(holder.getAdapterPosition()).getTitle());
                intent2.putExtra("background", gameAdapter.games.get(holder.getAdapterPosition()).getBackground());
                intent2.putExtra("id", gameAdapter.games.get(holder.getAdapterPosition()).getId());
                intent2.putExtra("anim_off", gameAdapter.games.get(holder.getAdapterPosition()).getAnimOff());
                intent2.putExtra("anim_play", gameAdapter.games.get(holder.getAdapterPosition()).getAnimPlay());
                intent2.putExtra("anim_off", gameAdapter.games.get(holder.getAdapterPosition()).getAnimOff());
                gameAdapter.context.startActivity(intent2);
                return;
            }
            case 18: {
                MissionAdapter.ViewHolder missionHolder = (MissionAdapter.ViewHolder) o;
                // Disables the button, relabels it as collected and gives it the bg_success
                // background, then closes the adapter's dialog. No request is sent from here.
                missionHolder.collectButton.setEnabled(false);
                MissionAdapter missionAdapter = missionHolder.outer;
                String string = missionAdapter.context.getString(R.string.collected);
                missionHolder.collectText.setText(string);
                BackgroundHelper.setBackground(missionAdapter.context, R.drawable.bg_success, missionHolder.collectButton);
                missionAdapter.dialog.dismiss();
                return;
            }
            case 19: {
                ItemListAdapter.ViewHolder itemHolder = (ItemListAdapter.ViewHolder) o;
                // Forwards the holder's current adapter position and the clicked view to the outer
                // adapter's listener, which decides what the click does.
                itemHolder.outer.listener.onItemClick(itemHolder.getAdapterPosition(), view);
                return;
            }
            case 20: {
                ((DialogHolder) o).owner.dialog.dismiss();
                return;
            }
            case 21: {
                LoadingViewModel loadingViewModel = (LoadingViewModel) o;
                loadingViewModel.getClass();
                loadingViewModel.startActivity(new Intent(loadingViewModel.context, ReferralHistory.class));
                return;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) o;
                profileFragment.getClass();
                profileFragment.startActivity(new Intent(profileFragment.activity, FaqActivity.class).putExtra("type", "faq"));
                return;
            }
        }
    }
}
