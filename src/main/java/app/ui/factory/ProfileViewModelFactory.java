package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import campaigns.CampaignsDataSource;
import di.ServiceLocator;
import app.viewmodels.tasks.OffersViewModel;

import m1.d_2;
import a0.a_2;

/**
 * Every request yields an OffersViewModel, whatever class is asked for, built on the located
 * campaigns data source.
 */
public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        sf.i_2.f(cls, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return (T) new OffersViewModel((CampaignsDataSource) ServiceLocator.campaignsDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, d_2 extras) {
        return a_2.a(this, cls, extras);
    }
}
