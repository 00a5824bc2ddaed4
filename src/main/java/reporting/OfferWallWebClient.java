package reporting;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import logging.SdkLog;
import sdk.SdkCore.Messages.ErrorKey;

/**
 * WebView client for the offer wall that logs each load error and then reports a message from
 * ErrorMessages through onError.
 */
public final class OfferWallWebClient extends BaseWebClient {
    public final boolean shouldRetry;

    public OfferWallWebClient(Activity contextActivity, boolean shouldRetry) {
        super(contextActivity);
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        SdkLog.error("ActivityOfferWebClient", String.format(Locale.ENGLISH, "OfferWall WebView triggered an error. Error code: %d, error description: %s. Failing URL: %s", Integer.valueOf(errorCode), description, failingUrl));
        // ERROR_IO and ERROR_HOST_LOOKUP map to the no-internet message; every other code, for
        // example a timeout, maps to the generic loading error.
        onError(ErrorMessages.getErrorMessage((errorCode == WebViewClient.ERROR_IO || errorCode == WebViewClient.ERROR_HOST_LOOKUP) ? ErrorKey.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION : ErrorKey.ERROR_LOADING_OFFERWALL));
    }
}
