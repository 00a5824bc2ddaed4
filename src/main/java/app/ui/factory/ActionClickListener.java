package app.ui.factory;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sysalin.ui.activities.MainActivity;
import com.zendetec.point.R;
import com.zendetec.point.activities.CompleteDailyOfferActivity;

import eg.a0_2;
import eg.v;
import eg.w_2;

import java.io.File;
import java.util.regex.Pattern;

import models.SubmitResult;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import views.SubmitOfferCallback;
import xg.b_2;
import xg.c0_2;

/**
 * One listener serves two handlers, and action decides what types target and input must have.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final KeyEvent.Callback input;
    public final int action;

    public ActionClickListener(Object stateHolder, KeyEvent.Callback extraState, int action) {
        this.action = action;
        this.target = stateHolder;
        this.input = extraState;
    }

    @Override
    public void onClick(View view) {
        int flag2 = this.action;
        KeyEvent.Callback mDataProvider = this.input;
        Object protectedFlag = this.target;

        // The action value selects which of the two click handlers this instance performs.
        switch (flag2) {
            // Action 0 expects a Dialog and a MainActivity. It closes the dialog, then finishes
            // the activity.
            case 0:
                Dialog paperData = (Dialog) protectedFlag;
                Activity inflaterParams = (MainActivity) mDataProvider;
                int androidFilter = MainActivity.defaultFlag;
                sf.i_2.f(paperData, "$dialog");
                sf.i_2.f(inflaterParams, "this$0");
                paperData.dismiss();
                inflaterParams.finish();
                return;
            // Any other action expects a CompleteDailyOfferActivity and the EditText holding the
            // proof link.
            default:
                CompleteDailyOfferActivity screenCaptureManager = (CompleteDailyOfferActivity) protectedFlag;
                EditText imagePart = (EditText) mDataProvider;
                // Either a picked image or non-empty link text is required. Whitespace-only text
                // passes because trimming happens afterwards.
                if (screenCaptureManager.selectedImage == null && imagePart.getText().toString().isEmpty()) {
                    screenCaptureManager.showMessage(screenCaptureManager.getString(R.string.select_screenshot_link), true);
                    return;
                }
                String proofLink = imagePart.getText().toString().trim();
                // Checking first avoids showing the progress dialog twice.
                if (!screenCaptureManager.progressDialog.isShowing()) {
                    screenCaptureManager.progressDialog.show();
                }
                // Without an image only the link and offer id are sent. Both paths report through
                // the same callback.
                if (screenCaptureManager.selectedImage == null) {
                    c0_2 response = RetrofitProvider.getRetrofit(screenCaptureManager.context);
                    b_2<SubmitResult> userPreferences = response.b(ApiService.class).submitDailyOffer(proofLink, screenCaptureManager.offerId);
                    userPreferences.c(new SubmitOfferCallback(screenCaptureManager));
                    return;
                }
                File captureDirectory = new File(screenCaptureManager.imagePath);
                Pattern DEFAULT_SETUP_TIMEOUT2 = v.d;
                v makeTestApiService = v.a_2.b("image/*");
                a0_2 fakeAdProviderContext = new a0_2(captureDirectory, makeTestApiService);
                w_2.c_2 simpleService = w_2.c_2.a(captureDirectory.getName(), fakeAdProviderContext);
                c0_2 enableVigil = RetrofitProvider.getRetrofit(screenCaptureManager.context);
                b_2<SubmitResult> disableWebServicesWarnings = enableVigil.b(ApiService.class).submitDailyOfferProof(simpleService, proofLink, screenCaptureManager.offerId);
                disableWebServicesWarnings.c(new SubmitOfferCallback(screenCaptureManager));
                return;
        }
    }
}
