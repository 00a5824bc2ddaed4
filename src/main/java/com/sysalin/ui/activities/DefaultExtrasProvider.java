package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;

import extras.ViewModelExtras;

import functions.Function0;

import jvminternal.Intrinsics;
import jvminternal.LoadingRetryAction;

/**
 * Supplies the activity's default creation extras, which ViewModelLazy hands to the factory when
 * it builds OffersViewModel.
 */
public final class DefaultExtrasProvider extends LoadingRetryAction implements Function0 {
    public final ComponentActivity activity;

    public DefaultExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
