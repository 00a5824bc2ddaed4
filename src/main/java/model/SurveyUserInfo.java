/*
 * Gson reads the offer wall's per-user totals; the three counters are ints and default to 0 when
 * absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The offer wall's view of one user (sub_id): the points earned and still pending.
 */
public final class SurveyUserInfo {

    @SerializedName("sub_id")
    public String subId;

    @SerializedName("points")
    public int points;

    @SerializedName("pending_points")
    public int pendingPoints;

    @SerializedName("completed")
    public int completed;
}
