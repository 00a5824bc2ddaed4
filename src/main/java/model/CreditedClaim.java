/*
 * points is an int and reads 0 when absent; credited_at stays the raw string. There are no
 * getters, so callers read the fields.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A claim the offer wall has credited to the user.
 */
public final class CreditedClaim {

    @SerializedName("id")
    public String id;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_name")
    public String offerName;

    @SerializedName("points")
    public int points;

    @SerializedName("credited_at")
    public String creditedAt;
}
