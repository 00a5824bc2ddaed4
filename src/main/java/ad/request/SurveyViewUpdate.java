/*
 * Zero-argument Kotlin function that asks its panel to show the survey and returns Unit, so it can
 * be passed wherever a Function0 is expected.
 */
package ad.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the panel's survey on the UI thread.
 */
public final class SurveyViewUpdate extends Lambda implements Function0 {
    public final int type;
    public final SurveyPanelView panel;

    public SurveyViewUpdate(SurveyPanelView panel, int type) {
        super(0);
        this.panel = panel;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        this.panel.showSurvey();
        return Unit.INSTANCE;
    }
}
