/*
 * Room shared statement holding the SQL that deletes every row of the OFFER table; Room compiles
 * it once and hands it out through acquire and release.
 */
package app.offers;

import com.sysalin.service.localDb.OfferDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClearOffersStatement extends SharedSQLiteStatement {
    public ClearOffersStatement(OfferDatabase offerDatabase) {
        super(offerDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM OFFER";
    }
}
