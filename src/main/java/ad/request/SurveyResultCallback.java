/*
 * Observes survey data for a panel. A non-null value is stored on the panel and a view update is
 * posted to the UI thread; null clears the stored data and posts the panel cleanup instead.
 */
package ad.request;

import kotlin.Unit;
import ui.UiThread;

public final class SurveyResultCallback implements LiveValue.Observer {
	public final SurveyPanelView panel;

	@Override
	public final void onChanged(Object obj) {
		SurveyData result = (SurveyData)obj;
		SurveyPanelView panel = this.panel;
		Unit returnedValue;
		if (result != null) {
			panel.surveyData = result;
			SurveyViewUpdate update = new SurveyViewUpdate(panel, 1);
			UiThread.post(panel.getContext(), update);
			returnedValue = Unit.INSTANCE;
		}
		else {
			returnedValue = null;
		}
		// returnedValue is null only when result was null, so exactly one of the two posts
		// happens.
		if (returnedValue == null) {
			panel.surveyData = null;
			SurveyViewCleanup cleanup = new SurveyViewCleanup(panel, 1);
			UiThread.post(panel.getContext(), cleanup);
		}
	}

	public SurveyResultCallback(SurveyPanelView panel) {
		this.panel = panel;
	}
}
