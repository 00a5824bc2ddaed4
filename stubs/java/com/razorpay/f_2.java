/*
 * Stand-in for the Razorpay checkout SDK's WebView bridge (obfuscated internal): d(kind, script)
 * loads a "javascript:" URL in the checkout's WebView on its UI thread.
 */
package com.razorpay;

import android.webkit.WebView;

public class f_2 implements q_2 {
    public final WebView webView;

    public f_2(WebView webView) {
        this.webView = webView;
    }

    public void d(int kind, final String script) {
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                f_2.this.webView.loadUrl(script);
            }
        });
    }
}
