package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.ServiceLocator;
import surveys.SurveysDataSource;
import app.viewmodels.tasks.CampaignViewModel;

import m1.d_2;
import a0.a_2;

/**
 * Every request yields a CampaignViewModel, whatever class is asked for, built on the located
 * surveys data source.
 */
public final class ItemViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        sf.i_2.f(aClass, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return (T) new CampaignViewModel((SurveysDataSource) ServiceLocator.surveysDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, d_2 extras) {
        return a_2.a(this, cls, extras);
    }
}
