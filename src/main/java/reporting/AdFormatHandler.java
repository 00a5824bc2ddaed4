package reporting;

import java.util.HashMap;

import app.calnovex.ActivityUtils;
import format.AdFormat;
import request.AdsViewModel;

/**
 * Puts OFFER_WALL under the AD_FORMAT key in the campaign parameters, creating the map on first
 * use; the ads model is not read.
 */
public final class AdFormatHandler implements AdRequestHandler {
    @Override
    public final void apply(final CampaignsViewModel campaigns, final AdsViewModel ads) {
        final AdFormat adFormat = AdFormat.OFFER_WALL;

        // Throws NullPointerException when campaigns is null, before any map is touched.
        campaigns.getClass();
        if (ActivityUtils.isNotEmpty("AD_FORMAT")) {
            if (campaigns.parameters == null) {
                campaigns.parameters = new HashMap<>();
            }

            campaigns.parameters.put("AD_FORMAT", adFormat);
        }
    }
}
