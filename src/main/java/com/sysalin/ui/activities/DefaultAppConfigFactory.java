/*
 * Stateless no-argument function, shared as INSTANCE, that returns a new StateViewModelFactory on
 * every call; the loading screen hands it to the lazy holder that builds its SurveyListViewModel.
 */
package com.sysalin.ui.activities;

import app.ui.factory.StateViewModelFactory;

import common.OfferFilters;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultAppConfigFactory extends Lambda implements Function0 {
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
