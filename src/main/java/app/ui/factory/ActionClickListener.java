/*
 * Runs one of two click behaviours, picked by the action code given at construction. Code 0 closes
 * a dialog and finishes the main screen. Any other code submits proof for a daily offer from the
 * offer completion screen. The two value fields are untyped and cast inside onClick, so the
 * constructor arguments must match the code: a Dialog and a MainActivity for 0, or the offer
 * screen and an EditText otherwise. The input field is typed KeyEvent.Callback because both an
 * Activity and an EditText implement that interface.
 */
package app.ui.factory;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sysalin.ui.activities.MainActivity;
import com.zendetec.point.R;
import com.zendetec.point.activities.CompleteDailyOfferActivity;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import model.StatusResponse;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import views.SubmitOfferCallback;
import retrofit2.Call;
import retrofit2.Retrofit;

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
            case 0:
                Dialog dialog = (Dialog) protectedFlag;
                Activity mainActivity = (MainActivity) mDataProvider;
                int androidFilter = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                mainActivity.finish();
                return;
            default:
                CompleteDailyOfferActivity offerScreen = (CompleteDailyOfferActivity) protectedFlag;
                EditText linkInput = (EditText) mDataProvider;
                // The submit is refused, with a message, only when there is no selected screenshot
                // and the link field holds no characters at all. Otherwise the submission goes
                // ahead.
                if (offerScreen.selectedImage == null && linkInput.getText().toString().isEmpty()) {
                    offerScreen.showMessage(offerScreen.getString(R.string.select_screenshot_link), true);
                    return;
                }
                String proofLink = linkInput.getText().toString().trim();
                // The progress dialog is shown only if it is not already visible, so a repeated
                // click does not call show again.
                if (!offerScreen.progressDialog.isShowing()) {
                    offerScreen.progressDialog.show();
                }
                // With no screenshot, only the trimmed link and the offer id are sent.
                if (offerScreen.selectedImage == null) {
                    Retrofit retrofit = RetrofitProvider.getRetrofit(offerScreen.context);
                    Call<StatusResponse> call = retrofit.create(ApiService.class).submitDailyOffer(proofLink, offerScreen.offerId);
                    call.enqueue(new SubmitOfferCallback(offerScreen));
                    return;
                }
                File imageFile = new File(offerScreen.imagePath);
                MediaType mediaType = MediaType.get("image/*");
                RequestBody requestBody = RequestBody.create(imageFile, mediaType);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestBody);
                Retrofit retrofit = RetrofitProvider.getRetrofit(offerScreen.context);
                Call<StatusResponse> call = retrofit.create(ApiService.class).submitDailyOfferProof(filePart, proofLink, offerScreen.offerId);
                call.enqueue(new SubmitOfferCallback(offerScreen));
                return;
        }
    }
}
