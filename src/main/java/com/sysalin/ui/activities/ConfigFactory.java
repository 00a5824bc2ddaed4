/*
 * Stateless no-argument function, shared as INSTANCE, that returns a new SessionViewModelFactory
 * on every call; the loading screen uses it to build its OffersViewModel.
 */
package com.sysalin.ui.activities;

import app.ui.factory.SessionViewModelFactory;

import common.OfferFilters;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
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
