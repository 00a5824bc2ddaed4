/*
 * Supplies a CampaignViewModel built on the surveys data source held by ServiceLocator.
 */
package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.ServiceLocator;
import surveys.SurveysDataSource;
import app.viewmodels.tasks.CampaignViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkNotNullParameter(aClass, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The requested class is ignored and a CampaignViewModel is always returned. Each call
        // builds a new instance from the data source's current value.
        return (T) new CampaignViewModel((SurveysDataSource) ServiceLocator.surveysDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
