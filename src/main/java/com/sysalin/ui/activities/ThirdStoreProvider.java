package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvminternal.Intrinsics;
import jvminternal.LoadingRetryAction;

/**
 * Supplies the activity's ViewModelStore, so CampaignViewModel lives as long as the activity,
 * across configuration changes.
 */
public final class ThirdStoreProvider extends LoadingRetryAction implements Function0 {
    public final ComponentActivity activity;

    public ThirdStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
