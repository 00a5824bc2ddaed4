package app.calnovex;

import ai.calnovex.sdk.WebActivity;

import android.content.DialogInterface;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the choice in the CalnoVex reasons dialog: reloads the page and reports
 * the chosen reason.
 */
public final class ReasonDialogListener implements DialogInterface.OnClickListener {

    public final WebActivity _this;
    public final String[] array;

    public ReasonDialogListener(WebActivity webActivity, String[] strArr) {
        this._this = webActivity;
        this.array = strArr;
    }

    /**
     * which indexes options, so it must lie within the array's bounds.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebActivity webActivity = _this;
        Intrinsics.checkNotNullParameter(webActivity, "this$0");
        String[] strArr = array;
        Intrinsics.checkNotNullParameter(strArr, "$options");
        String str = strArr[which];
        // The page reloads whether or not the reason can be reported. A WebView with no url set
        // ends in an UninitializedPropertyAccessException.
        webActivity.l(true);
        WebView webView = webActivity.c;
        if (webView != null) {
            String str2 = webActivity.f;
            if (str2 != null) {
                webView.loadUrl(str2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
        }
        // The reason is sent only when g, h and CalnoVexLauncher.sdk are all present; otherwise it
        // is dropped without notice.
        String str3 = webActivity.g;
        if (str3 == null) {
            return;
        }
        String str4 = webActivity.h;
        if (str4 == null) {
            return;
        }
        KindedCallback callback = new KindedCallback(0);
        Intrinsics.checkNotNullParameter(str, "reason");
        b.c_2 sdk = CalnoVexLauncher.sdk;
        if (sdk != null) {
            sdk.a.a(str3, str4, new c.b_2(str)).enqueue(new b.b_2(callback));
        }
    }
}
