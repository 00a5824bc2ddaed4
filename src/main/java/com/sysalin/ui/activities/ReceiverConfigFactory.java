package com.sysalin.ui.activities;

import app.ui.factory.ItemViewModelFactory;

import filters.OfferFilters;

import functions.Function0;

import jvminternal.LoadingRetryAction;

/**
 * Supplies a new ItemViewModelFactory on each call; used by the CampaignViewModel lazy in the
 * loading screen.
 */
public final class ReceiverConfigFactory extends LoadingRetryAction implements Function0 {
    public static final ReceiverConfigFactory INSTANCE = new ReceiverConfigFactory();

    @Override
    public final Object invoke() {
        String[] filters = OfferFilters.FILTERS;
        return new ItemViewModelFactory();
    }

    public ReceiverConfigFactory() {
        super(0);
    }
}
