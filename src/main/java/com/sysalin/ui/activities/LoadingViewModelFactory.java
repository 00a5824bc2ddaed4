/*
 * The loading screen builds one of these in each onCreate and passes it to ViewModelProvider,
 * which calls create only when its store holds no LoadingViewModel yet.
 */
package com.sysalin.ui.activities;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.OfferRepository;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodels.tasks.LoadingViewModel;

/**
 * Builds LoadingViewModel with the repository, the application and the VPN flag, all fixed when
 * this factory is constructed.
 */
public final class LoadingViewModelFactory implements ViewModelProvider.Factory {
    public final LoadingScreenActivity activity;
    public final OfferRepository repository;
    public final boolean vpnActive;

    public LoadingViewModelFactory(OfferRepository offerRepository, LoadingScreenActivity loadingScreenActivity, boolean isVpnActive) {
        repository = offerRepository;
        activity = loadingScreenActivity;
        vpnActive = isVpnActive;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is only null-checked: any class passed in still yields a
        // LoadingViewModel, so this factory fits only requests for that class.
        Intrinsics.checkNotNullParameter(cls, "aClass");
        // The application is read when create runs, not at construction, so the activity must
        // already be attached when the view model is built.
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        OfferRepository offerRepository = repository;
        return (T) new LoadingViewModel(offerRepository, application, vpnActive);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // The interface's default two-argument create forwards to create(Class), so requests that
        // carry extras also get a LoadingViewModel and the extras are ignored.
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
