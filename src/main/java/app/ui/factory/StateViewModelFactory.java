package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ads.AdsDataSource;
import di.ServiceLocator;
import app.viewmodels.tasks.SurveyListViewModel;

import m1.d_2;
import a0.a_2;

/**
 * Every request yields a SurveyListViewModel, whatever class is asked for, built on the located
 * ads data source.
 */
public final class StateViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        sf.i_2.f(aClass, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return (T) new SurveyListViewModel((AdsDataSource) ServiceLocator.adsDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, d_2 extras) {
        return a_2.a(this, cls, extras);
    }
}
