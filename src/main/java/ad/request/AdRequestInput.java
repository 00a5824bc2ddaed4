/*
 * Immutable bundle that RequestClient gathers for one ad request and hands to the ResponseParser.
 * It holds the mode flags, the indicator position, the platform, the user id type, the payload for
 * the server and the device traits.
 */
package ad.request;

/**
 * What one ad request is made of; index is the 1-based indicator position, platformType the
 * unboxed platform enum.
 */
public final class AdRequestInput {
    public final boolean offerwall;
    public final int index;
    public final int platformType;
    public final UserIdType idType;
    public final AdRequestPayload payload;
    public final DeviceSpecs deviceSpecs;
    public final boolean rewardMode;

    public AdRequestInput(boolean offerwall, int index, int platformType, UserIdType idType, AdRequestPayload payload, DeviceSpecs deviceSpecs, boolean rewardMode) {
        this.offerwall = offerwall;
        this.index = index;
        this.platformType = platformType;
        this.idType = idType;
        this.payload = payload;
        this.deviceSpecs = deviceSpecs;
        this.rewardMode = rewardMode;
    }
}
