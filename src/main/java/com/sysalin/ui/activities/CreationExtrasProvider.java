/*
 * Supplies, as a zero-argument function, the wrapped activity's default CreationExtras;
 * SearchOffersActivity passes it to ViewModelLazy, which calls it when the view model is first
 * created and hands the extras to the factory.
 */
package com.sysalin.ui.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {

  public final ComponentActivity activity;

  @Override
  public final Object invoke() {
    CreationExtras it = this.activity.getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(it, "this.defaultViewModelCreationExtras");
    return it;
  }

  public CreationExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

}
