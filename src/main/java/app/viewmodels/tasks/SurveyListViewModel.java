package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j;

import ads.AdsDataSource;
import app.core.LiveDataUtils;
import runtime.Intrinsics;

public final class SurveyListViewModel extends ViewModel {
    public final AdsDataSource repository;
    public final j liveState;

    public SurveyListViewModel(AdsDataSource repository) {
        Intrinsics.f(repository, "repository");
        this.repository = repository;
        // liveState follows the repository's result and is created once, at construction.
        this.liveState = LiveDataUtils.asLiveData(this.repository.result);
    }
}
