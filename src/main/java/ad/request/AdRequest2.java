package ad.request;

/**
 * A survey page to load, by its address.
 */
public final class AdRequest2 {
    public final String url;

    public AdRequest2(String url) {
        this.url = url;
    }
}
