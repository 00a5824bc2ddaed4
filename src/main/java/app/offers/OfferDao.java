package app.offers;

import com.sysalin.service.localDb.OfferDatabase;

import ff.l_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kf.d_2;

import app.core.e5_2;

import u1.a0_2;

import y1.f_2;

public final class OfferDao implements OfferClearer {
    public final a0_2 database;
    public final ClearOffersStatement clearStatement;

    public OfferDao(OfferDatabase offerDatabase) {
        this.database = offerDatabase;
        new AtomicBoolean(false);
        this.clearStatement = new ClearOffersStatement(offerDatabase);
    }

    @Override
    public final Object clearOffers(d_2<? super l_2> continuation) {
        // Runs the delete statement inside a database transaction
        return e5_2.B(OfferDao.this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // c() runs before r(), and m() is reached only if r() returns without throwing.
                f_2 statement = OfferDao.this.clearStatement.a();
                OfferDao.this.database.c();
                try {
                    statement.r();
                    OfferDao.this.database.m();
                    return l_2.a;
                } finally {
                    OfferDao.this.database.i();
                    OfferDao.this.clearStatement.c(statement);
                }
            }
        }, continuation);
    }
}
