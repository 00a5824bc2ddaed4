package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j;

import java.util.List;

import app.core.LiveDataUtils;
import campaigns.CampaignEntity;
import campaigns.CampaignsDataSource;
import runtime.Intrinsics;

public final class OffersViewModel extends ViewModel {
    public final j liveOffers;
    public final kotlinx.coroutines.flow.b_2<List<CampaignEntity>> offersFlow;
    public final CampaignsDataSource repository;

    public OffersViewModel(CampaignsDataSource repository) {
        Intrinsics.f(repository, "repository");
        this.repository = repository;
        LiveDataUtils.asLiveData(this.repository.loadState);
        // offersFlow refers to the repository's own flow object, not to a new one.
        this.offersFlow = this.repository.campaignsFlow;
        // liveOffers follows the repository's result.
        this.liveOffers = LiveDataUtils.asLiveData(this.repository.result);
    }
}
