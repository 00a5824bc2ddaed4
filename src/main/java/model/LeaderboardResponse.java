/*
 * Gson reads a leaderboard reply: the status string, the last winner's name and the ranked entries
 * under data. Each entry is a LeaderboardEntry with a name, coins and an avatar.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A leaderboard: status "201" on success, its entries (best first) and the last winner.
 */
public final class LeaderboardResponse {

    /**
     * This is a string, so success is a text comparison with "201", not a number check.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("winner_name")
    public String winnerName;

    @SerializedName("data")
    public List<LeaderboardEntry> entries;

    public final String getStatus() {
        return this.status;
    }

    public final String getWinnerName() {
        return this.winnerName;
    }

    public final List<LeaderboardEntry> getEntries() {
        return this.entries;
    }

    /** One user on the board. */
    public static final class LeaderboardEntry {

        @SerializedName("name")
        public String name;

        /**
         * Coins come as a string; sorting or summing them needs parsing to a number first.
         */
        @SerializedName("coins")
        public String coins;

        @SerializedName("avatar")
        public String avatar;

        public final String getName() {
            return this.name;
        }

        public final String getCoins() {
            return this.coins;
        }

        public final String getAvatar() {
            return this.avatar;
        }
    }
}
