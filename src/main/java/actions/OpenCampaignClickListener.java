/*
 * Opens the campaign's url through a view intent started from the clicked view's context. The
 * listener keeps the campaign and the kind it was built with, and onClick reads only the campaign.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import campaigns.CampaignEntity;

/**
 * Start button of the offer details: opens the campaign's url in the browser.
 */
public final class OpenCampaignClickListener implements View.OnClickListener {
    public final CampaignEntity campaign;
    public final int kind;

    public OpenCampaignClickListener(CampaignEntity campaign, int kind) {
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.campaign.getUrl())));
    }
}
