package ad.request;

/**
 * Marks the views the SDK draws for an ad.
 */
public interface AdViewable {
}
