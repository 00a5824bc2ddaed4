/*
 * Supplies a SurveyListViewModel built on the ads data source held by ServiceLocator.
 */
package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ads.AdsDataSource;
import di.ServiceLocator;
import app.viewmodels.tasks.SurveyListViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class StateViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkNotNullParameter(aClass, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The requested class is ignored and a SurveyListViewModel is always returned. Each call
        // creates a new instance from the current data source.
        return (T) new SurveyListViewModel((AdsDataSource) ServiceLocator.adsDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
