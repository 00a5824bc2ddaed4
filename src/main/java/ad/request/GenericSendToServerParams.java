/*
 * Value object that pairs an endpoint and a parameter string with the SdkConfiguration they are
 * sent under. It exposes them through the SendToServerParams getters and has equals, hashCode and
 * toString based on all three values.
 */
package ad.request;

import app.calnovex.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GenericSendToServerParams implements SendToServerParams {
    public final String endpoint;
    public final SdkConfiguration configuration;
    public final String params;

    /**
     * Stores the values as given; no field is checked for null.
     */
    public GenericSendToServerParams(String endpoint, String params, SdkConfiguration sdkConfiguration) {
        this.endpoint = endpoint;
        this.params = params;
        this.configuration = sdkConfiguration;
    }

    /**
     * Equal only to another GenericSendToServerParams whose endpoint, params and configuration all
     * match; the comparison is null-safe through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericSendToServerParams)) {
            return false;
        }
        GenericSendToServerParams genericSendToServerParams = (GenericSendToServerParams) obj;
        if (!Intrinsics.areEqual(this.endpoint, genericSendToServerParams.endpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, genericSendToServerParams.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configuration, genericSendToServerParams.configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final SdkConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public final String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public final String getParams() {
        return this.params;
    }

    /**
     * endpoint and configuration must be non-null here, because their hashCode is called directly;
     * params is folded in through ActivityUtils.addHash.
     */
    @Override
    public final int hashCode() {
        return this.configuration.hashCode() + ActivityUtils.addHash(this.endpoint.hashCode() * 31, this.params);
    }

    /**
     * Produces GenericSendToServerParams(endpoint=..., params=..., configuration=...), using the
     * configuration's own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GenericSendToServerParams(endpoint=");
        sb.append(this.endpoint);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(", configuration=");
        sb.append(this.configuration);
        sb.append(')');
        return sb.toString();
    }
}
