/*
 * Plain holder filled from JSON, e.g. the goals column that CampaignDaoImpl decodes, with
 * read-only getters.
 */
package campaigns;

/**
 * One step (goal) of a multi-step campaign.
 */
public final class OfferStep {
    public String title;
    public String payout;

    public final String getTitle() {
        return this.title;
    }

    public final String getPayout() {
        return this.payout;
    }
}
