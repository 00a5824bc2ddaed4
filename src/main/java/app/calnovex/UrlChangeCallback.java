/*
 * Is called with whether the page is the wall and with the page's url, and keeps the activity's
 * fields g and h in step with it. It always returns Unit.
 */
package app.calnovex;

import ai.calnovex.sdk.WebActivity;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The wall activity's reaction to each page: a survey page (off the wall) gives the survey id and
 * click id of the survey now open; back on the wall, no survey is open.
 */
public final class UrlChangeCallback implements Function2<Boolean, String, Unit> {

    public final WebActivity activity;

    public UrlChangeCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean onWall, String url) {
        if (onWall.booleanValue()) {
            this.activity.g = null;
            this.activity.h = null;
        } else {
            Uri uri = Uri.parse(url);
            String surveyId = uri.getQueryParameter("survey_id");
            String clickId = uri.getQueryParameter("click_id");
            // Both query parameters must be present. A url with only ?survey_id=7 leaves g and h
            // as they were.
            if (surveyId != null && clickId != null) {
                this.activity.g = surveyId;
                this.activity.h = clickId;
            }
        }
        return Unit.INSTANCE;
    }
}
