/*
 * Stand-in for the web survey wall SDK's wall activity (ai.calnovex.sdk.WebActivity, with the
 * obfuscated member names the app uses; the SDK is not served by Maven Central). It shows the wall
 * page in a WebView: the wall's address comes from the app's setting R.string.calnovex_wall_url,
 * the app token, user id and extra parameters from the "bundle-key-params" extra. Pages are routed
 * by UrlInterceptClient, pop-ups go to a Custom Tab, the close button closes the wall, and going
 * back out of an open survey asks why the user leaves it (ReasonDialogListener).
 */
package ai.calnovex.sdk;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import app.calnovex.ClickDispatcher;
import app.calnovex.CustomTabsChromeClient;
import app.calnovex.DismissDialogListener;
import app.calnovex.ReasonDialogListener;
import app.calnovex.UrlChangeCallback;
import app.calnovex.UrlInterceptClient;

public class WebActivity extends AppCompatActivity {
    /** Pages whose address holds this are the wall's own; the others are surveys. */
    public static final String WALL_HOST = "web.calnovex.ai";

    /** The wall. */
    public WebView c;
    /** Loading indicator. */
    public View d;
    /** Close button. */
    public View e;
    /** The wall's address with the launch parameters. */
    public String f;
    /** Survey id and click id of the survey open now, or null. */
    public String g;
    public String h;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calnovex_web_activity);
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
            // no action bar
        }
        this.c = findViewById(R.id.calnovex_web_view);
        this.d = findViewById(R.id.calnovex_progress);
        this.e = findViewById(R.id.calnovex_close);
        this.e.setOnClickListener(new ClickDispatcher(this, 0));

        Uri.Builder url = Uri.parse(getString(R.string.calnovex_wall_url)).buildUpon();
        Bundle params = getIntent().getBundleExtra("bundle-key-params");
        if (params != null) {
            url.appendQueryParameter("app_token", params.getString("app_token"));
            url.appendQueryParameter("user_id", params.getString("user_id"));
            Bundle extra = params.getBundle("params");
            if (extra != null) {
                for (String key : extra.keySet()) {
                    url.appendQueryParameter(key, extra.getString(key));
                }
            }
        }
        this.f = url.build().toString();

        WebSettings settings = this.c.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        this.c.setWebViewClient(new UrlInterceptClient(new UrlChangeCallback(this), this.c));
        this.c.setWebChromeClient(new CustomTabsChromeClient(this));
        // The wall page calls CalnoVex.loaded() once it has drawn its list.
        this.c.addJavascriptInterface(new Bridge(), "CalnoVex");
        l(true);
        this.c.loadUrl(this.f);
    }

    /** Shows or hides the loading indicator. */
    public final void l(boolean loading) {
        this.d.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** True while a survey (a page off the wall) is open and its ids are known. */
    public final boolean k() {
        String url = this.c.getUrl();
        return url != null && !url.contains(WALL_HOST) && this.g != null && this.h != null;
    }

    /** Asks why the user leaves the open survey. */
    public final void m() {
        String[] reasons = getResources().getStringArray(R.array.calnovex_leave_reasons);
        new AlertDialog.Builder(this)
                .setTitle(R.string.calnovex_leave_title)
                .setItems(reasons, new ReasonDialogListener(this, reasons))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(1))
                .show();
    }

    @Override
    public void onBackPressed() {
        if (k()) {
            m();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        this.c.destroy();
        super.onDestroy();
    }

    /** The page's bridge to the activity. */
    public final class Bridge {
        @JavascriptInterface
        public void loaded() {
            runOnUiThread(() -> l(false));
        }
    }
}
