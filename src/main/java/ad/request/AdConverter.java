/*
 * Wraps a response's markup in a new placement, stores it as the shared current placement, and
 * returns it as a Success.
 */
package ad.request;

/**
 * Turns a received ad into the current placement.
 */
public final class AdConverter {

    public final Result convert(AdResponse adResponse) {
        AdPlacement placement = new AdPlacement(adResponse.markup);
        AdPlacement.current = placement;
        return new Result.Success<>(placement);
    }
}
