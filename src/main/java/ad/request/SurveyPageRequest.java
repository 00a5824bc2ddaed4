package ad.request;

/**
 * A survey page to load, by its address.
 */
public final class SurveyPageRequest {
    public final String url;

    public SurveyPageRequest(String url) {
        this.url = url;
    }
}
