/*
 * Wraps the markup of one received ad. AdConverter replaces current on every conversion, and
 * volatile makes the new value visible to other threads.
 */
package ad.request;

public final class AdPlacement {
    /** The placement of the last ad received; the show tasks read it. */
    public static volatile AdPlacement current;

    public final AdMarkup markup;

    public AdPlacement(AdMarkup markup) {
        this.markup = markup;
    }

    public final AdMarkup getMarkup() {
        return this.markup;
    }
}
