/*
 * Serves one of several roles fixed by the kind and target given at construction: timing a payment
 * activity's expiry, writing and reading a random token file, reporting results and successes to
 * login, payment, confirmation and app-info screens, parsing an access token from JSON, or
 * dropping routes from a set. handleResult and onSuccess switch on kind, and each method casts
 * target to the type its role needs, so a method that does not fit the instance's target fails
 * with ClassCastException.
 */
package scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.paypal.android.sdk.payments.LoginActivity;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmActivity;

import okhttp3.Route;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;

import kotlin.text.Charsets;
import app.core.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ads.tracking.ActivityRunnable;

import v8.Listener;
import v8.ResultCallback;

import app.calnovex.ActivityUtils;

import androidx.core.os.HandlerCompat;

import kotlin.jvm.internal.Intrinsics;

import xb.PendingAction;
import xb.PaymentDetails;
import xb.AppInfo;
import xb.PaymentManager;
import xb.ErrorMessages;
import xb.ErrorCode;

import yb.ExpiryTimerTask;
import yb.ActivityStateMap;
import yb.ConfirmationData;
import yb.ConfirmationResult;
import yb.AppInfoModel;
import yb.PaymentConfirmation;
import yb.PayPalActivity;
import yb.AppInfoSpec;
import yb.ResultListener;
import yb.ErrorListener;

public final class PaymentCallback implements Listener, ResultListener, ErrorListener {
    /**
     * handleResult has branches for 4, 5 and 6 and a default for anything else; onSuccess has
     * branches only for 4 and 6.
     */
    public final int kind;
    /**
     * The object the role acts on, or for the one-argument constructor a set or handler it
     * creates; each method casts it to the type it needs.
     */
    public final Object target;

    public PaymentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void scheduleExpiry() {
        // When d compares after the current time, a new Timer stored in c runs ExpiryTimerTask
        // once after the remaining milliseconds and the method returns; otherwise a() is called at
        // once.
        Date now = Calendar.getInstance().getTime();
        if (((PaymentActivity) target).d.compareTo(now) > 0) {
            long timeLeft = ((PaymentActivity) target).d.getTime() - now.getTime();
            int i = PaymentActivity.h;
            ((PaymentActivity) target).c = new Timer();
            ((PaymentActivity) target).c.schedule(new ExpiryTimerTask(this), timeLeft);
            return;
        }
        ((PaymentActivity) target).a();
    }

    /**
     * Returns true only if no token existed, a fresh random UUID was written to the target file as
     * UTF-8, and reading it back gives a non-empty string; an existing token is never overwritten.
     */
    public final boolean writeToken() {
        // Holding this instance's lock keeps two writeToken calls on it from both passing the
        // existence check and writing different tokens.
        synchronized (this) {
            if (readToken() != null) {
                return false;
            }
            try {
                java.io.File file = (java.io.File) target;
                String token = UUID.randomUUID().toString();
                FileOutputStream os = new FileOutputStream(file);
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(os, Charsets.UTF_8);
                    writer.write(token);
                    // The flush matters because only os is closed afterwards, and the writer holds
                    // encoded characters in its own buffer until flushed.
                    writer.flush();
                } finally {
                    IoUtils.close(os);
                }
            } catch (java.io.IOException e) {
                // On a write failure the file is deleted and the rethrown exception is caught
                // right away, so the failure surfaces as false rather than as an exception.
                try {
                    ((java.io.File) target).delete();
                    throw e;
                } catch (java.io.IOException ex) {
                    return false;
                }
            }
            String read = readToken();
            return read != null;
        }
    }

    /**
     * Reports a failed result to the screen chosen by kind; in the login and default branches
     * result.code is dereferenced with equals, so it must be a non-null String there.
     */
    @Override
    public final void handleResult(x2.Result result) {
        ErrorCode sessionExpiredKey = ErrorCode.SESSION_EXPIRED_MESSAGE;
        int dialogType = 5;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                LoginActivity loginActivity = (LoginActivity) target;
                int i = LoginActivity.u;
                // An auth error with code 2fa_required only calls e(); no error dialog is shown.
                boolean is2faRequired = result.isAuthError() && ((String) result.code).equals("2fa_required");
                if (is2faRequired) {
                    loginActivity.e();
                } else {
                    String errorMessage;
                    // An invalid_user auth error calls p() and shows the one-time-password message
                    // with type 3.
                    boolean isInvalidUser = result.isAuthError() && ((String) result.code).equals("invalid_user");
                    if (isInvalidUser) {
                        loginActivity.p();
                        errorMessage = ErrorMessages.get(ErrorCode.TWO_FACTOR_AUTH_INVALID_ONE_TIME_PASSWORD);
                    } else {
                        // Codes other than SERVER_COMMUNICATION_ERROR clear i, call p(), show
                        // their own dialog and return early: invalid_nonce shows the
                        // session-expired message with type 5, any other code its forCode message
                        // with type 4.
                        if (!((String) result.code).equals("SERVER_COMMUNICATION_ERROR")) {
                            boolean isInvalidNonce = "invalid_nonce".equals((String) result.code);
                            loginActivity.i = null;
                            loginActivity.p();
                            String message;
                            if (isInvalidNonce) {
                                message = ErrorMessages.get(sessionExpiredKey);
                            } else {
                                message = ErrorMessages.forCode((String) result.code);
                                dialogType = 4;
                            }
                            ActivityUtils.showError(loginActivity, message, dialogType);
                            return;
                        }
                        // A SERVER_COMMUNICATION_ERROR keeps i and reaches the shared dialog with
                        // type 3.
                        loginActivity.p();
                        errorMessage = ErrorMessages.forCode((String) result.code);
                    }
                    ActivityUtils.showError(loginActivity, errorMessage, 3);
                }
                return;
            }
            case 5: {
                PaymentActivity paymentActivity = (PaymentActivity) target;
                ActivityUtils.showPaymentResult(paymentActivity, result);
                return;
            }
            case 6: {
                PaymentConfirmActivity paymentConfirmActivity = (PaymentConfirmActivity) target;
                paymentConfirmActivity.l.d.cancelPendingRequest();
                // dismissDialog throws IllegalArgumentException when dialog 2 was never shown, so
                // that case is swallowed and handling continues.
                try {
                    paymentConfirmActivity.dismissDialog(2);
                } catch (IllegalArgumentException e) {
                }
                // Auth errors other than UNAUTHORIZED_PAYMENT take the first switch; non-auth
                // errors and UNAUTHORIZED_PAYMENT take the second.
                boolean authFailed = result.isAuthError() && !"UNAUTHORIZED_PAYMENT".equals((String) result.code);
                if (authFailed) {
                    // The STATE_CASES entry for j's ordinal picks the branch; an entry other than
                    // 1, 2 or 3 does nothing.
                    switch (ActivityStateMap.STATE_CASES[paymentConfirmActivity.j.ordinal()]) {
                        case 1: {
                            ActivityUtils.showError(paymentConfirmActivity, ErrorMessages.get(sessionExpiredKey), 4);
                            break;
                        }
                        case 2:
                        case 3: {
                            paymentConfirmActivity.showDialog(2);
                            Objects.toString(paymentConfirmActivity.l.d.session);
                            paymentConfirmActivity.l.d(new ActivityRunnable(paymentConfirmActivity, 6), true);
                            break;
                        }
                    }
                } else {
                    switch (ActivityStateMap.STATE_CASES[paymentConfirmActivity.j.ordinal()]) {
                        case 1: {
                            paymentConfirmActivity.g = false;
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_ERROR_CODE", (String) result.code);
                            paymentConfirmActivity.showDialog(5, bundle);
                            break;
                        }
                        case 2:
                        case 3: {
                            paymentConfirmActivity.h.b(true);
                            ActivityUtils.showError(paymentConfirmActivity, ErrorMessages.forCode((String) result.code), 1);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                PayPalActivity payPalActivity = (PayPalActivity) target;
                try {
                    payPalActivity.dismissDialog(2);
                } catch (IllegalArgumentException e) {
                }
                // invalid_nonce disables the action button and shows the session-expired message
                // with type 4; any other code re-enables it and shows its forCode message with
                // type 1.
                boolean isInvalidNonce = ((String) result.code).equals("invalid_nonce");
                if (isInvalidNonce) {
                    payPalActivity.views.actionButton.setEnabled(false);
                    ActivityUtils.showError(payPalActivity, ErrorMessages.get(sessionExpiredKey), 4);
                } else {
                    payPalActivity.views.actionButton.setEnabled(true);
                    ActivityUtils.showError(payPalActivity, ErrorMessages.forCode((String) result.code), 1);
                }
                return;
            }
        }
    }

    /**
     * Returns the target file's UTF-8 contents, or null when the file is missing, empty or throws
     * IOException while being read.
     */
    public final String readToken() {
        Object token = target;
        if (((java.io.File) token).exists()) {
            try {
                token = ActivityUtils.readFile((java.io.File) token, Charsets.UTF_8);
                if (((String) token).length() > 0) {
                } else {
                    token = null;
                }
                return (String) token;
            } catch (java.io.IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Kind 10 gets a LinkedHashSet for removeRoute; any other kind gets an async Handler on the main
     * looper.
     */
    public PaymentCallback(int kind) {
        this.kind = kind;
        // Java matches case 10 before default whatever their order in the switch, so only kind 10
        // gets the set.
        switch (kind) {
            default: {
                // createAsync gives a main-looper Handler whose messages are not held back by
                // synchronization barriers.
                target = HandlerCompat.createAsync(Looper.getMainLooper());
                break;
            }
            case 10: {
                target = new LinkedHashSet();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        // Kind 4 finishes the login screen with RESULT_OK (-1); every kind other than 4 and 6
        // takes the default branch.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                LoginActivity loginActivity = (LoginActivity) target;
                int i = LoginActivity.u;
                loginActivity.setResult(-1);
                loginActivity.finish();
                break;
            }
            case 6: {
                // t is dispatched by type: a ConfirmationResult ends the activity with a result
                // intent, a PaymentDetails stores a new confirmation and updates the screen, and
                // any other value does nothing.
                if (t instanceof ConfirmationResult) {
                    ConfirmationResult confirmationResult = (ConfirmationResult) t;
                    PaymentConfirmActivity paymentConfirmActivity = (PaymentConfirmActivity) target;
                    ConfirmationData confirmationData = new ConfirmationData(paymentConfirmActivity.l.l(), paymentConfirmActivity.i.e(), confirmationResult);
                    Intent intent = paymentConfirmActivity.getIntent();
                    intent.putExtra("com.paypal.android.sdk.paymentConfirmation", confirmationData);
                    PaymentManager paymentManager = paymentConfirmActivity.l.d;
                    PendingAction pendingAction = paymentManager.pendingAction;
                    // A pending action that is not retained is cleared with its data once the
                    // confirmation is built; a retained one stays.
                    if (pendingAction != null && !pendingAction.retained) {
                        paymentManager.pendingAction = null;
                        paymentManager.pendingData = null;
                    }
                    paymentConfirmActivity.setResult(-1, intent);
                    paymentConfirmActivity.finish();
                } else if (t instanceof PaymentDetails) {
                    PaymentDetails paymentDetails = (PaymentDetails) t;
                    PaymentConfirmActivity paymentConfirmActivity = (PaymentConfirmActivity) target;
                    paymentConfirmActivity.g = false;
                    paymentConfirmActivity.d = new PaymentConfirmation(paymentDetails, paymentConfirmActivity.i.e().k);
                    paymentConfirmActivity.getIntent().putExtra("com.paypal.android.sdk.payments.PaymentConfirmActivity.EXTRA_PAYMENT_INFO", paymentConfirmActivity.d);
                    paymentConfirmActivity.d();
                    try {
                        paymentConfirmActivity.dismissDialog(2);
                    } catch (IllegalArgumentException e) {
                    }
                }
                break;
            }
            default: {
                // Anything that is not an AppInfo, null included, counts as failure and calls
                // onAppInfoFailed; an AppInfo is wrapped, stored on the activity and its intent,
                // shown, and dialog 2 dismissed.
                AppInfo appInfo = t instanceof AppInfo ? (AppInfo) t : null;
                PayPalActivity payPalActivity = (PayPalActivity) target;
                if (appInfo != null) {
                    AppInfoSpec spec = PayPalActivity.spec;
                    payPalActivity.appInfo = new AppInfoModel(appInfo);
                    payPalActivity.getIntent().putExtra("com.paypal.android.sdk.payments.ppAppInfo", payPalActivity.appInfo);
                    payPalActivity.showAppInfo();
                    try {
                        payPalActivity.dismissDialog(2);
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    AppInfoSpec spec = PayPalActivity.spec;
                    payPalActivity.onAppInfoFailed();
                }
                break;
            }
        }
    }

    /**
     * Hands the exception to the ResultCallback target, as onTokenResponse also expects.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((ResultCallback) target).onError(exception);
    }

    @Override
    public final void onTokenResponse(String str) {
        ResultCallback callback = (ResultCallback) target;
        try {
            // A body that is not JSON or has no access_token string raises JSONException, which
            // goes to onError instead of onResult.
            String accessToken = new JSONObject(str).getString("access_token");
            callback.onResult(accessToken);
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    public final synchronized void removeRoute(Route route) {
        // A null route is rejected by checkNotNullParameter before the set is touched.
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) target).remove(route);
    }
}
