package reporting;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.calnovex.ActivityUtils;
import request.AdsViewModel;

/**
 * Applies one of two settings chosen by type. Type 0 copies the campaign's placement id into the
 * ads URL builder, together with any custom parameters; if the id is empty it first generates a
 * random UUID and stores it back. Any other type only sets the builder's extraEnabled flag.
 */
public final class ConfigHandler implements AdRequestHandler {
    public final int type;

    public ConfigHandler(int type) {
        this.type = type;
    }

    @Override
    public final void apply(final CampaignsViewModel campaigns, final AdsViewModel ads) {
        switch (this.type) {
            case 0:
                String id = campaigns.placementId;
                if (ActivityUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                    campaigns.placementId = id;
                }
                final String placementId = (String) id;
                // ads.urlBuilder must hold a UrlBuilder, or the cast throws ClassCastException.
                final UrlBuilder requestBuilder = (UrlBuilder) ads.urlBuilder;

                requestBuilder.getClass();
                requestBuilder.hasPlacementId = true;
                requestBuilder.placementId = placementId;

                Map map = null;
                HashMap customParams = campaigns.parameters;
                if (customParams != null) {
                    if (customParams == null) {
                        campaigns.parameters = new HashMap();
                    }

                    // Custom parameters are stored as a nested map under CUSTOM_PARAMS_KEY inside
                    // the campaign parameters.
                    map = (Map) campaigns.parameters.get("CUSTOM_PARAMS_KEY");
                }
                // A null or empty map adds nothing; otherwise its entries are merged into the
                // builder's map, overwriting values under the same keys.
                if (!(map == null || map.isEmpty())) {
                    if (requestBuilder.customParams == null) {
                        requestBuilder.customParams = new HashMap();
                    }

                    requestBuilder.customParams.putAll(map);
                }
                break;
            default:
                ((UrlBuilder) ads.urlBuilder).extraEnabled = true;
                break;
        }
    }
}
