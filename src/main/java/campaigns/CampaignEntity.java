/*
 * Holds one campaign in public fields that CampaignDaoImpl fills and reads directly; the getters
 * give screens read access. forAllUsers is set only in memory, so an entity read back from the
 * table always has it null.
 */
package campaigns;

import java.util.ArrayList;
import java.util.List;

/**
 * One campaign of the "campaign" table, as the offerwall backend sends it. boostedPayout is the
 * converted payout (column promotionPayout); hidden is 1 for a campaign not listed for android
 * (column platform). forAllUsers has no column and is not kept by the table.
 */
public final class CampaignEntity {
    public int id;
    public String campaignId;
    public String title;
    public String description;
    public ArrayList<String> platforms;
    public String payout;
    public String boostedPayout;
    public String image;
    public List<OfferStep> steps;
    public List<Integer> categories;
    public Boolean multipleTimes;
    public Boolean featured;
    public String url;
    public Boolean multiReward;
    public String createdAt;
    public String currency;
    public double cr;
    public int hidden;
    public Boolean forAllUsers;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPayout() {
        return this.payout;
    }

    /**
     * Returns the same field as getPayout; reward and payout are one value.
     */
    public final String getReward() {
        return this.payout;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getImage() {
        return this.image;
    }

    public final List<OfferStep> getSteps() {
        return this.steps;
    }

    public final Boolean getForAllUsers() {
        return this.forAllUsers;
    }

    /**
     * TRUE unless forAllUsers is TRUE: the details screen then shows its new-users label, as the
     * offers list shows its new-users badge.
     */
    public final Boolean isNewUsersOnly() {
        // So every entity read back from the table, where forAllUsers is null, counts as
        // new-users-only.
        return !Boolean.TRUE.equals(this.forAllUsers);
    }

    public final ArrayList<String> getPlatforms() {
        return this.platforms;
    }

    public final Boolean getMultiReward() {
        return this.multiReward;
    }

    /**
     * Returns multiReward as it is, so the result can be null as well as TRUE or FALSE.
     */
    public final Boolean isMultiStep() {
        return this.multiReward;
    }

    public final String getUrl() {
        return this.url;
    }
}
