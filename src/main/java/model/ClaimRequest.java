/*
 * Gson writes each field under its SerializedName key, and by default it leaves out a null field.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A claim the user files for an offer done but not credited.
 */
public final class ClaimRequest {

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("click_id")
    public String clickId;

    @SerializedName("message")
    public String message;
}
