package com.sysalin.ui.activities;

import app.ui.factory.SessionViewModelFactory;

import filters.OfferFilters;

import functions.Function0;

import jvminternal.LoadingRetryAction;

/**
 * Supplies a new SessionViewModelFactory on each call; used by the OffersViewModel lazy in the
 * loading screen.
 */
public final class ConfigFactory extends LoadingRetryAction implements Function0 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    @Override
    public final Object invoke() {
        String[] filters = OfferFilters.FILTERS;
        return new SessionViewModelFactory();
    }

    public ConfigFactory() {
        super(0);
    }
}
