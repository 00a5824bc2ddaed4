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

    public final WebActivity activity;
    public final String[] options;

    public ReasonDialogListener(WebActivity webActivity, String[] options) {
        this.activity = webActivity;
        this.options = options;
    }

    /**
     * which indexes options, so it must lie within the array's bounds.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebActivity webActivity = this.activity;
        Intrinsics.checkNotNullParameter(webActivity, "this$0");
        String[] options = this.options;
        Intrinsics.checkNotNullParameter(options, "$options");
        String reason = options[which];
        // The page reloads whether or not the reason can be reported. A WebView with no url set
        // ends in an UninitializedPropertyAccessException.
        webActivity.l(true);
        WebView webView = webActivity.c;
        if (webView != null) {
            String url = webActivity.f;
            if (url != null) {
                webView.loadUrl(url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
        }
        // The reason is sent only when g, h and CalnoVexLauncher.sdk are all present; otherwise it
        // is dropped without notice.
        String surveyId = webActivity.g;
        if (surveyId == null) {
            return;
        }
        String clickId = webActivity.h;
        if (clickId == null) {
            return;
        }
        KindedCallback callback = new KindedCallback(0);
        Intrinsics.checkNotNullParameter(reason, "reason");
        b.c_2 sdk = CalnoVexLauncher.sdk;
        if (sdk != null) {
            sdk.a.a(surveyId, clickId, new c.b_2(reason)).enqueue(new b.b_2(callback));
        }
    }
}
