/*
 * Coroutine-style contract for clearing stored offers: the caller passes a Kotlin Continuation and
 * gets Unit or a suspension marker.
 */
package app.offers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface OfferClearer {
    Object clearOffers(Continuation<? super Unit> continuation);
}
