/*
 * Gson reads the missions reply: the counts completed and total, plus the Mission list under data.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The daily missions and how many of them are done.
 */
public final class MissionProgressResponse {

    @SerializedName("total")
    public int total;

    /**
     * For example, completed 2 with total 5 means two of five missions are finished.
     */
    @SerializedName("completed")
    public int completed;

    @SerializedName("data")
    public List<Mission> missions;

    public final int getTotal() {
        return this.total;
    }

    public final int getCompleted() {
        return this.completed;
    }

    public final List<Mission> getMissions() {
        return this.missions;
    }
}
