/*
 * Mutable ad row with one public field per column, filled and read by AdDaoImpl.
 */
package ads;

/**
 * One offer row of the "ad" table, as the offerwall backend sends it. The reward conversion of the
 * loading screen writes convertedReward, which is kept in the promotionPayout column.
 */
public final class AdsEntity {
    public int id;
    public String payout;
    public String convertedReward;
    public String currency;
    public String link;
    public String name;
    public String description;
    public String logo;
    public boolean visited;

    /**
     * Returns payout as it arrived; convertedReward is not consulted.
     */
    public final String getReward() {
        return this.payout;
    }
}
