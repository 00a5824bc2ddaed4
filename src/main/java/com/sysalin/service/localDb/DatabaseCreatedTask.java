/*
 * Implements the two-argument coroutine function by hand: invoke clears the offer table through
 * the database's DAO and returns clearOffers' own result unchanged, so a suspension marker passes
 * straight back to the caller.
 */
package com.sysalin.service.localDb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run once when the database file is created: starts with an empty offer table.
 */
public final class DatabaseCreatedTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OfferDatabase database;

    public DatabaseCreatedTask(OfferDatabase offerDatabase, Continuation<? super Unit> continuation) {
        this.database = offerDatabase;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return this.database.offerDao().clearOffers(continuation);
    }
}
