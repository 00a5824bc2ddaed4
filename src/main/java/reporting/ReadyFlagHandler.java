package reporting;

import request.AdsViewModel;

/**
 * Marks the ads URL builder as ready; ads.urlBuilder must hold a UrlBuilder or the cast throws.
 */
public final class ReadyFlagHandler implements AdRequestHandler {
    @Override
    public final void apply(final CampaignsViewModel campaigns, final AdsViewModel ads) {
        ((UrlBuilder) ads.urlBuilder).ready = true;
    }
}
