/*
 * Banner kind of AdType; it adds no fields or behaviour of its own.
 */
package ads.tracking;

public final class BannerAdType extends AdType {
}
