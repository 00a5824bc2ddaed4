/*
 * Holds its builder as a plain Object, so readers must cast it.
 */
package request;

/**
 * The request the decorators fill in; urlBuilder is a reporting.UrlBuilder.
 */
public final class AdsViewModel {
    public Object urlBuilder;

    public AdsViewModel(Object urlBuilder) {
        this.urlBuilder = urlBuilder;
    }
}
