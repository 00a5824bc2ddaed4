/*
 * Makes the survey web view tell its page script to lose focus when the Enter key goes down, or
 * when a key event carries action code 6 or 3. Those events are reported as consumed, and all
 * others return false so they stay with the view.
 */
package ad.request;

import android.view.KeyEvent;
import android.view.View;

public final class WebViewKeyListener implements View.OnKeyListener {
	public final SurveyWebView webView;

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		SurveyWebView webView = this.webView;
		boolean focused;
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			webView.runJavascript("javascript:Pollfish.mobile.interface.loseFocus(true);");
			focused = true;
		}
		else if (event.getAction() != 6 && event.getAction() != 3) {
			focused = false;
		}
		else {
			webView.runJavascript("javascript:Pollfish.mobile.interface.loseFocus(true);");
			focused = true;
		}
		return focused;
	}

	public WebViewKeyListener(SurveyWebView webView) {
		this.webView = webView;
	}
}
