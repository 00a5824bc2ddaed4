/*
 * Returns the activity's ViewModelStore when invoked, so OffersViewModel is kept in that store and
 * fetched from it again on later requests.
 */
package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // ComponentActivity throws IllegalStateException if its store is requested before it is
        // attached to its application, so this must run from onCreate onward.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
