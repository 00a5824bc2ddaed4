/*
 * Gson fills one mission from JSON; MissionProgressResponse holds a list of these.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * One daily mission: what to do, how far the user is (progress of target), the coins it gives, and
 * whether its coins were collected.
 */
public final class Mission {

    @SerializedName("title")
    public String title;

    /**
     * Read against target: progress 3 with target 5 means three of five steps are done. Both are 0
     * when their keys are missing.
     */
    @SerializedName("progress")
    public int progress;

    @SerializedName("target")
    public int target;

    @SerializedName("coins")
    public String coins;

    /**
     * False when the reply omits it.
     */
    @SerializedName("collected")
    public boolean collected;

    public final String getTitle() {
        return this.title;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getTarget() {
        return this.target;
    }

    public final String getCoins() {
        return this.coins;
    }

    public final boolean isCollected() {
        return this.collected;
    }
}
