/*
 * Deferred panel action chosen by type. Type 0 only marks the panel as close-requested. Any other
 * type removes the primary and secondary layouts from the panel container, refreshes the web view
 * and requests a new layout. The callback in this package builds it with type 1 and posts it to
 * the UI thread.
 */
package ad.request;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurveyViewCleanup extends Lambda implements Function0 {
	public final int type;
	public final SurveyPanelView panel;

	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0: {
				SurveyPanelView panel = this.panel;
				panel.closeRequested = true;
				return Unit.INSTANCE;
			}
			default: {
				SurveyPanelView panel = this.panel;
				// Removes both layouts from the container, updates the web view and requests a new layout
				try {
					// Each layout and the container is null-checked, so a panel that lacks one of
					// them is skipped without failing.
					RelativeLayout relativeLayout = SurveyPanelView.getPrimaryLayout(panel);
					if (relativeLayout != null) {
						ViewGroup surveyPanelContainer = panel.getSurveyPanelContainer();
						if (surveyPanelContainer != null) {
							surveyPanelContainer.removeView(relativeLayout);
						}
					}
					RelativeLayout relativeLayout2 = SurveyPanelView.getSecondaryLayout(panel);
					if (relativeLayout2 != null) {
						ViewGroup surveyPanelContainer2 = panel.getSurveyPanelContainer();
						if (surveyPanelContainer2 != null) {
							surveyPanelContainer2.removeView(relativeLayout2);
						}
					}
					SurveyWebView webView = panel.getWebView();
					if (webView != null) {
						panel.updateWebView(webView);
					}
					RelativeLayout relativeLayout3 = panel.getSurveyPanelContainer();
					if (relativeLayout3 != null) {
						relativeLayout3.requestLayout();
					}
				}
				catch (Exception exception) {
					// Any exception during the teardown is posted to the view model as a Thrown
					// error instead of propagating, and invoke still returns Unit.
					panel.getViewModel().postFailure(new Result.Error.Thrown(exception));
				}
				return Unit.INSTANCE;
			}
		}
	}

	public SurveyViewCleanup(SurveyPanelView panel, int i) {
		super(0);
		this.type = i;
		this.panel = panel;
	}
}
