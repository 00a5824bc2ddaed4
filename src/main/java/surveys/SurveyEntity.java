/*
 * Public fields map one-to-one to the survey columns; the Double fields stay null for SQL NULL.
 */
package surveys;

/**
 * One survey row of the "survey" table, as the offerwall backend sends it. The reward conversion
 * of the loading screen writes convertedReward, which is kept in the promotionPayout column.
 */
public final class SurveyEntity {
    public int id;
    public String payout;
    public String convertedReward;
    public String currency;
    public String link;
    public String name;
    public String description;
    public String logo;
    public String provider;
    public Double minPayout;
    public Double maxPayout;
    public String minDuration;
    public String maxDuration;
    public Double rank;

    /**
     * Returns payout unchanged, not convertedReward.
     */
    public final String getReward() {
        return this.payout;
    }
}
