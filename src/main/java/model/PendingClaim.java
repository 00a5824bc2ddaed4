/*
 * Gson fills these public fields directly from an offer wall reply; there are no getters.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A claim the offer wall has not yet decided.
 */
public final class PendingClaim {

    @SerializedName("id")
    public String id;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_name")
    public String offerName;

    /**
     * This is an int, so missing points read as 0.
     */
    @SerializedName("points")
    public int points;

    @SerializedName("created_at")
    public String createdAt;
}
