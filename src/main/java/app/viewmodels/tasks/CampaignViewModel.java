package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j;

import app.core.LiveDataUtils;
import runtime.Intrinsics;
import surveys.SurveysDataSource;

public final class CampaignViewModel extends ViewModel {
    public final j liveState;
    public final SurveysDataSource repository;

    public CampaignViewModel(SurveysDataSource surveysDataSource) {
        Intrinsics.f(surveysDataSource, "repository");
        this.repository = surveysDataSource;
        this.liveState = LiveDataUtils.asLiveData(this.repository.result);
    }
}
