/*
 * Wraps the markup of one successful ad request; AdConverter unwraps it into a placement.
 */
package ad.request;

public final class AdResponse {
    public final AdMarkup markup;

    public AdResponse(AdMarkup markup) {
        this.markup = markup;
    }
}
