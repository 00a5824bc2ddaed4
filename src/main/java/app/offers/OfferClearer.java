package app.offers;

import ff.l_2;

import kf.d_2;

public interface OfferClearer {
    /**
     * Removes all stored offers; completion is reported through the continuation.
     */
    Object clearOffers(d_2<? super l_2> continuation);
}
