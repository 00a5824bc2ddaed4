package model;

import com.google.gson.annotations.SerializedName;

/**
 * The result of collecting a game reward: status "201" on success and the new coin balance.
 */
public final class FunRewardsResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("balance")
    public String balance;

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
