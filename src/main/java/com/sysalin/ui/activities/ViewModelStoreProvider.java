/*
 * Hands ViewModelLazy the wrapped activity's ViewModelStore on demand. The view model that
 * SearchOffersActivity creates lives in that store, so it is kept across configuration changes and
 * cleared when the activity finishes.
 */
package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final ComponentActivity activity;

  @Override
  public final Object invoke() {
    ViewModelStore it = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(it, "viewModelStore");
    return it;
  }

  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

}
