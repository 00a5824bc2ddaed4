/*
 * Exposes the survey data source's result flow to the UI as LiveData, converted once when the view
 * model is built, and keeps the data source itself public beside it.
 */
package app.viewmodels.tasks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import surveys.SurveysDataSource;

public final class CampaignViewModel extends ViewModel {
    public final LiveData liveState;
    public final SurveysDataSource repository;

    public CampaignViewModel(SurveysDataSource surveysDataSource) {
        Intrinsics.checkNotNullParameter(surveysDataSource, "repository");
        this.repository = surveysDataSource;
        this.liveState = FlowLiveDataConversions.asLiveData(this.repository.result);
    }
}
