/*
 * Catches a WebView's request to open a new window and opens the link in a browser Custom Tab
 * instead, building the intent by hand with the same extras CustomTabsIntent sets. The link is
 * taken from the element the user hit, or from the page URL when the hit has none.
 */
package app.calnovex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/** Opens links that would create a new window in a Custom Tab instead. */
public final class CustomTabsChromeClient extends WebChromeClient {

    public final Context context;

    public CustomTabsChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(message, "resultMsg");
        // The hit-test extra is null when the touched element carries no link or image, so the
        // current page URL is used instead.
        String extra = webView.getHitTestResult().getExtra();
        if (extra == null) {
            extra = webView.getUrl();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        CustomTabColorSchemeParams colorScheme = new CustomTabColorSchemeParams.Builder().build();
        // A freshly made intent never has this extra, so a null session binder is always added.
        // The key on its own marks the intent as a Custom Tab with no connected session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer num = colorScheme.toolbarColor;
        Bundle bundle2 = new Bundle();
        // The default builder leaves toolbarColor null, so no toolbar colour is added; the empty
        // bundle is still merged in.
        if (num != null) {
            bundle2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
        }
        intent.putExtras(bundle2);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", CustomTabsIntent.SHARE_STATE_DEFAULT);
        // Launched as CustomTabsIntent.launchUrl does, with no start animation bundle.
        intent.setData(Uri.parse(extra));
        ContextCompat.startActivity(context, intent, null);
        // Returning false tells WebView that no window was created, so resultMsg is never sent and
        // the current page is left as it is.
        return false;
    }
}
