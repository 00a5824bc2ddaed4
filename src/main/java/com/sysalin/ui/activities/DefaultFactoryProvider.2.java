package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import kotlinjvm.Intrinsics;
import kotlinjvm.Lambda;

/**
 * Supplies the activity's default ViewModel factory, read on each call, when no shared factory is
 * given.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {

  public final ComponentActivity activity;

  @Override
  public final Object invoke() {
    ViewModelProvider.Factory it = this.activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(it, "defaultViewModelProviderFactory");
    return it;
  }

  public DefaultFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

}
