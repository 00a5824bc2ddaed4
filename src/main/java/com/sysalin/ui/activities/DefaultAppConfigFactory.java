package com.sysalin.ui.activities;

import app.ui.factory.StateViewModelFactory;

import filters.OfferFilters;

import functions.Function0;

import jvminternal.LoadingRetryAction;

/**
 * Supplies a new StateViewModelFactory on each call; used by the SurveyListViewModel lazy in the
 * loading screen.
 */
public final class DefaultAppConfigFactory extends LoadingRetryAction implements Function0 {
    public static final DefaultAppConfigFactory INSTANCE = new DefaultAppConfigFactory();

    @Override
    public final Object invoke() {
        String[] filters = OfferFilters.FILTERS;
        return new StateViewModelFactory();
    }

    public DefaultAppConfigFactory() {
        super(0);
    }
}
