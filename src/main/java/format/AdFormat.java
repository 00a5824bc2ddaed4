/*
 * One constant only, so OFFER_WALL has ordinal 0.
 */
package format;

/**
 * The offer-wall SDK's ad formats.
 */
public enum AdFormat {
    OFFER_WALL
}
