/*
 * Immutable value posted to the view model's survey data for the panel to load.
 */
package ad.request;

/**
 * A survey page ready to show, by its address.
 */
public final class SurveyData {
    public final String url;

    public SurveyData(String url) {
        this.url = url;
    }
}
