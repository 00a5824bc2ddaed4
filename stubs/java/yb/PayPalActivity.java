/*
 * Stand-in for the payment SDK's (PayPal Android SDK) entry screen, which Maven Central does not
 * serve: it shows the merchant app's name and a pay button. Payments are never made here.
 */
package yb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPalActivity extends Activity {
    public static final AppInfoSpec spec = new AppInfoSpec("PayPalActivity");

    public final Views views = new Views();
    public AppInfoModel appInfo;

    public static final class Views {
        public TextView title;
        public Button actionButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.views.title = new TextView(this);
        this.views.actionButton = new Button(this);
        this.views.actionButton.setText("Pay");
        this.views.actionButton.setEnabled(false);
        root.addView(this.views.title);
        root.addView(this.views.actionButton);
        setContentView(root);
    }

    public void showAppInfo() {
        if (this.views.title != null && this.appInfo != null) {
            this.views.title.setText(this.appInfo.appName);
        }
    }

    public void onAppInfoFailed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
