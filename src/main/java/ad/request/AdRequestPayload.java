/*
 * Immutable body fields of one request, filled by RequestClient.requestAd from the configuration,
 * the stored user id and consent.
 */
package ad.request;

public final class AdRequestPayload {
    public final String apiKey;
    /**
     * True unless consent was read as a Success holding true, so a failed or missing consent
     * lookup sends an opt-out.
     */
    public final boolean optOut;
    public final String deviceId;
    /**
     * Boxed and copied from the configuration, so either of these may be null.
     */
    public final Integer surveyFormat;
    public final Integer surveyId;
    public final String requestUUID;
    public final int version;
    public final boolean debug;
    /**
     * Milliseconds since the epoch, taken when the payload is built.
     */
    public final long timestamp;
    public final String clickId;

    public AdRequestPayload(String apiKey, boolean optOut, String deviceId, Integer surveyFormat, Integer surveyId, String requestUUID, int version, boolean debug, long timestamp, String clickId) {
        this.apiKey = apiKey;
        this.optOut = optOut;
        this.deviceId = deviceId;
        this.surveyFormat = surveyFormat;
        this.surveyId = surveyId;
        this.requestUUID = requestUUID;
        this.version = version;
        this.debug = debug;
        this.timestamp = timestamp;
        this.clickId = clickId;
    }
}
