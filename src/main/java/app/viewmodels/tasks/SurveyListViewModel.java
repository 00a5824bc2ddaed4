/*
 * Exposes the ads data source's result flow to the UI as LiveData, built once in the constructor,
 * with the data source kept public.
 */
package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import ads.AdsDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyListViewModel extends ViewModel {
    public final AdsDataSource repository;
    public final LiveData liveState;

    public SurveyListViewModel(AdsDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.liveState = FlowLiveDataConversions.asLiveData(this.repository.result);
    }
}
