/*
 * A WebView set up for the survey page: JavaScript is on, followed links stay inside the view, the
 * background is transparent, and key handling goes to a WebViewKeyListener.
 */
package ad.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view the survey page runs in.
 */
public final class SurveyWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public SurveyWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Any WebViewClient makes the view load followed links itself instead of handing them to
        // another app.
        setWebViewClient(new WebViewClient());
        setBackgroundColor(Color.TRANSPARENT);
        setOnKeyListener(new WebViewKeyListener(this));
    }

    /** Runs a "javascript:" URL in the page. */
    public final void runJavascript(String script) {
        // Only a string beginning with "javascript:" runs in the current page; any other URL
        // navigates away from it.
        loadUrl(script);
    }

    public final void load(SurveyData data) {
        loadUrl(data.url);
    }
}
