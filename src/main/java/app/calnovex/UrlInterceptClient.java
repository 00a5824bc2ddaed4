package app.calnovex;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ff.l_2;

import rf.p_2;

import zf.o_2;

/**
 * Reports every URL to the callback, flagged by whether it is on web.calnovex.ai,
 * and loads it in the same WebView.
 */
public final class UrlInterceptClient extends WebViewClient {

    public final p_2<Boolean, String, l_2> callback;
    public final WebView webView;

    public UrlInterceptClient(UrlChangeCallback interceptCallback, WebView webView) {
        this.callback = interceptCallback;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // With no URL, the WebView handles loading itself.
        if (str == null) {
            return false;
        }
        // The callback runs before the load starts.
        callback.invoke(o_2.Q0(str, "web.calnovex.ai"), str);
        this.webView.loadUrl(str);
        // Returns true because the URL has already been loaded into this.webView.
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Writes cookies to persistent storage after each page so they outlive the app process.
        CookieManager.getInstance().flush();
    }
}
