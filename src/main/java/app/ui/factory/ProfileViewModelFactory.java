/*
 * Supplies an OffersViewModel built on the campaigns data source held by ServiceLocator.
 */
package app.ui.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import campaigns.CampaignsDataSource;
import di.ServiceLocator;
import app.viewmodels.tasks.OffersViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "aClass");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The requested class is ignored and an OffersViewModel is always returned. Each call
        // creates a new instance from the data source's current value.
        return (T) new OffersViewModel((CampaignsDataSource) ServiceLocator.campaignsDataSource.getValue());
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
