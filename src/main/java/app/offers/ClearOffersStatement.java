package app.offers;

import com.sysalin.service.localDb.OfferDatabase;

import u1.e0_2;

public final class ClearOffersStatement extends e0_2 {
    public ClearOffersStatement(OfferDatabase offerDatabase) {
        super(offerDatabase);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every row in OFFER is deleted.
        return "DELETE FROM OFFER";
    }
}
