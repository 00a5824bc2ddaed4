/*
 * Every field is a string as sent, status included; a missing key stays null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The offer wall's answer to a filed claim.
 */
public final class ClaimResult {

    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}
