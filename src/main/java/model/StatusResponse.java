/*
 * Gson reads a generic backend reply into four strings. The class is open, and FunRewardsResponse
 * extends it to reuse these fields.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A plain result of the backend: code or status "201" on success, a message, and the user's new
 * coin balance where the call changed it.
 */
public class StatusResponse {

    @SerializedName("code")
    public String code;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    /**
     * Null when the reply has no balance key; otherwise a string that must be parsed before use as
     * a number.
     */
    @SerializedName("balance")
    public String balance;

    public final String getCode() {
        return this.code;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getBalance() {
        return this.balance;
    }
}
