/*
 * Stateless no-argument function, shared as INSTANCE, that returns a new ItemViewModelFactory each
 * time; the loading screen uses it as the factory for its CampaignViewModel.
 */
package com.sysalin.ui.activities;

import app.ui.factory.ItemViewModelFactory;

import common.OfferFilters;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReceiverConfigFactory extends Lambda implements Function0 {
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
