/*
 * Immutable holder of one ad server answer, reached through AdPlacement.getMarkup.
 */
package ad.request;

/**
 * The ad server's answer to one request: whether ads are on, the survey page and its background.
 */
public final class AdMarkup {
    public final int index;
    /**
     * Boxed, so it may be null; unboxing it needs a null check first.
     */
    public final Boolean adsEnabled;
    public final String url;
    public final String backgroundColor;

    public AdMarkup(int index, Boolean adsEnabled, String url, String backgroundColor) {
        this.index = index;
        this.adsEnabled = adsEnabled;
        this.url = url;
        this.backgroundColor = backgroundColor;
    }
}
