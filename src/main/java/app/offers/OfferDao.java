/*
 * Clears the offer table through Room. clearOffers passes a Callable to CoroutinesRoom.execute,
 * which resumes the continuation with Unit when the work completes. The Callable acquires the
 * shared delete statement and runs it inside an explicit transaction. Afterwards it always ends
 * the transaction and releases the statement.
 */
package app.offers;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysalin.service.localDb.OfferDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class OfferDao implements OfferClearer {
    public final RoomDatabase database;
    public final ClearOffersStatement clearStatement;

    public OfferDao(OfferDatabase offerDatabase) {
        this.database = offerDatabase;
        new AtomicBoolean(false);
        this.clearStatement = new ClearOffersStatement(offerDatabase);
    }

    @Override
    public final Object clearOffers(Continuation<? super Unit> continuation) {
        // Runs the delete statement inside a database transaction
        return CoroutinesRoom.execute(OfferDao.this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // beginTransaction runs before the delete, and setTransactionSuccessful is reached only if
                // the delete returns without throwing.
                SupportSQLiteStatement statement = OfferDao.this.clearStatement.acquire();
                OfferDao.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    OfferDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; if the delete
                    // threw, the transaction rolls back and the exception reaches the coroutine.
                    OfferDao.this.database.endTransaction();
                    // Releasing hands the statement back to the shared slot so the next acquire
                    // can reuse it instead of compiling the SQL again.
                    OfferDao.this.clearStatement.release(statement);
                }
            }
        }, continuation);
    }
}
