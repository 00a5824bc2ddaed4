/*
 * Exposes the campaign data source to the UI: its result flow as LiveData and its campaigns flow
 * unconverted, alongside the data source itself.
 */
package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import java.util.List;

import campaigns.CampaignEntity;
import campaigns.CampaignsDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class OffersViewModel extends ViewModel {
    public final LiveData liveOffers;
    public final Flow<List<CampaignEntity>> offersFlow;
    public final CampaignsDataSource repository;

    public OffersViewModel(CampaignsDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        FlowLiveDataConversions.asLiveData(this.repository.loadState);
        this.offersFlow = this.repository.campaignsFlow;
        // asLiveData collects the flow only while the LiveData has active observers, so results
        // arrive once something observes liveOffers.
        this.liveOffers = FlowLiveDataConversions.asLiveData(this.repository.result);
    }
}
