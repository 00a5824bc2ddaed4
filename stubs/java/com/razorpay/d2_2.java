/*
 * Stand-in for the checkout presenter of the Razorpay checkout SDK (its obfuscated internals
 * cannot be matched to a served release): it holds the bridge (b) to the checkout's WebView.
 */
package com.razorpay;

import android.webkit.WebView;

public class d2_2 {
    public q_2 b;

    public d2_2(WebView webView) {
        this.b = new f_2(webView);
    }
}
