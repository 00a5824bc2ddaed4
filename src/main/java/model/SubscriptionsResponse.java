/*
 * Gson reads the plans under data as OfferItem objects, along with a message string; data is null
 * when the key is missing.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subscription plans.
 */
public final class SubscriptionsResponse {

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public List<OfferItem> data;

    public final String getMessage() {
        return this.message;
    }

    public final List<OfferItem> getData() {
        return this.data;
    }
}
