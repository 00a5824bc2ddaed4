/*
 * Hands ViewModelLazy the activity's default CreationExtras for CampaignViewModel, reading them
 * from the captured activity each time it is invoked rather than at construction.
 */
package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThirdExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ThirdExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // A null result throws at once with a message naming the expression, so ViewModelLazy
        // never receives null extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
