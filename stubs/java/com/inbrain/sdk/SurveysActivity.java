/*
 * Stand-in for the third-party survey SDK's surveys activity (com.inbrain.sdk.SurveysActivity, with
 * the obfuscated member names the app uses; the SDK is not served by Maven Central). It shows the
 * page of its "url" extra in a WebView inside a container; a page's pop-up window opens in a second
 * WebView over it. Back runs the app's handler (app.ui.textfield.ActionClickListener kind 1): it
 * closes the pop-up, or asks before abandoning a running survey, or closes the screen.
 */
package com.inbrain.sdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.textfield.ActionClickListener;

public class SurveysActivity extends AppCompatActivity {
    /** Container of the WebViews. */
    public ViewGroup c;
    /** The pop-up WebView, or null. */
    public WebView e;
    /** True while a survey is running (a page other than the start page is shown). */
    public boolean u;
    /** The "don't abandon the survey" dialog. */
    public Dialog x;
    /** The survey page. */
    public WebView d;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.c = new FrameLayout(this);
        this.d = new WebView(this);
        this.c.addView(this.d);
        setContentView(this.c);
        final String start = getIntent().getStringExtra("url");
        this.d.getSettings().setJavaScriptEnabled(true);
        this.d.getSettings().setSupportMultipleWindows(true);
        this.d.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                SurveysActivity.this.u = start != null && !start.equals(url);
            }
        });
        this.d.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView popup = new WebView(SurveysActivity.this);
                SurveysActivity.this.e = popup;
                SurveysActivity.this.c.addView(popup);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
                resultMsg.sendToTarget();
                return true;
            }
        });
        if (start != null) {
            this.d.loadUrl(start);
        }
    }

    @Override
    public void onBackPressed() {
        new ActionClickListener(this, 1).onClick(this.c);
    }
}
