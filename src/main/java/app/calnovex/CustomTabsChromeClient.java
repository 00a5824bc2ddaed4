package app.calnovex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Opens links that would create a new window in a Custom Tab instead. */
public final class CustomTabsChromeClient extends WebChromeClient {

    public final Context context;

    public CustomTabsChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        sf.i_2.f(webView, "view");
        sf.i_2.f(message, "resultMsg");
        // The hit-test link is preferred. With none, the current page URL is opened instead.
        String extra = webView.getHitTestResult().getExtra();
        if (extra == null) {
            extra = webView.getUrl();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        u.a_2 builder = new u.a_2();
        // The session extra, even with a null binder, is what marks the intent as a Custom Tabs
        // intent for the browser.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            i0.j.b(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer num = builder.a;
        Bundle bundle2 = new Bundle();
        if (num != null) {
            bundle2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
        }
        intent.putExtras(bundle2);
        // 0 is SHARE_STATE_DEFAULT.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        u.d_2 tabsIntent = new u.d_2(intent, null);
        tabsIntent.a.setData(Uri.parse(extra));
        Intent intent2 = tabsIntent.a;
        Bundle bundle3 = tabsIntent.b;
        j0.a_2.startActivity(context, intent2, bundle3);
        // Returning false means the WebView creates no new window and resultMsg is never sent.
        return false;
    }
}
