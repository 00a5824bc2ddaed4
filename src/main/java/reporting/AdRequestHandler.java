package reporting;

import request.AdsViewModel;

/**
 * One step applied to a campaign model and an ads model together; implementations may write into
 * either.
 */
public interface AdRequestHandler {
    void apply(CampaignsViewModel campaigns, AdsViewModel ads);
}
