/*
 * Keeps WebView navigation inside one WebView while telling a callback about each URL it is asked
 * to load, and saves cookies whenever a page finishes.
 */
package app.calnovex;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

/**
 * Reports every URL to the callback, flagged by whether it is on web.calnovex.ai,
 * and loads it in the same WebView.
 */
public final class UrlInterceptClient extends WebViewClient {

    public final Function2<Boolean, String, Unit> callback;
    public final WebView webView;

    public UrlInterceptClient(UrlChangeCallback interceptCallback, WebView webView) {
        this.callback = interceptCallback;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str == null) {
            // A null URL is left to the WebView's own handling and is not reported.
            return false;
        }
        callback.invoke(StringsKt.contains(str, "web.calnovex.ai", false), str);
        this.webView.loadUrl(str);
        // Returning true after calling loadUrl stops the WebView from loading the same URL a
        // second time.
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // flush writes cookies held in memory to storage, so logins made in the page survive the
        // process ending.
        CookieManager.getInstance().flush();
    }
}
