/*
 * Acts as the shared factory producer for SearchOffersActivity's ViewModelLazy. The single
 * INSTANCE, built in the static block, returns a new ProfileViewModelFactory on every invoke after
 * first loading OfferFilters.
 */
package com.sysalin.ui.activities;

import common.OfferFilters;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.factory.ProfileViewModelFactory;

public final class RepositoryProvider extends Lambda implements Function0 {

  public static final RepositoryProvider INSTANCE;

  @Override
  public final Object invoke() {
    // Reading the keys makes sure OfferFilters is initialized first.
    String[] keys = OfferFilters.KEYS;
    return new ProfileViewModelFactory();
  }

  static {
    RepositoryProvider instance = new RepositoryProvider();
    INSTANCE = instance;
  }

  public RepositoryProvider() {
    super(0);
  }

}
