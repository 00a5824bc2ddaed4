/*
 * Empty abstract base for the ad kinds, with no state or behaviour.
 */
package ads.tracking;

public abstract class AdType {
}
