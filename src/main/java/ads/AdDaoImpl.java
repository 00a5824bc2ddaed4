/*
 * Reads and writes ad rows through Room. Inserts and the full delete each run in their own write
 * transaction via CoroutinesRoom.execute. The read side is a Flow that re-queries the whole table
 * whenever Room reports the ad table changed, so a successful insertAll or deleteAll gives
 * collectors of getAll a fresh list. Both write statements are built once in the constructor and
 * reused. The column order in the INSERT text must match the bind indices 1 to 9.
 */
package ads;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of AdDao over the "ad" table; convertedReward is stored in promotionPayout.
 */
public final class AdDaoImpl implements AdDao {
    /**
     * Every statement, transaction and query here runs against this database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<AdsEntity> __insertionAdapterOfAdsEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdsEntity = new EntityInsertionAdapter<AdsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that clashes with a stored row on a unique key overwrites it
                // instead of failing the batch, so inserting the same ads again refreshes them.
                return "INSERT OR REPLACE INTO `ad` (`id`,`payout`,`promotionPayout`,`currency`,`link`,`name`,`description`,`logo`,`visited`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdsEntity value) {
                // Bind positions are one-based and follow the column list: 1 is id, 2 payout, 3
                // promotionPayout, and so on up to 9 visited.
                stmt.bindLong(1, value.id);
                if (value.payout == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.payout);
                }
                // The entity's convertedReward goes into the promotionPayout column; getAll reads
                // it back into the same field.
                if (value.convertedReward == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.convertedReward);
                }
                if (value.currency == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.currency);
                }
                // link, name, description and logo have no null branch, so each must be set before
                // insertAll.
                stmt.bindString(5, value.link);
                stmt.bindString(6, value.name);
                stmt.bindString(7, value.description);
                stmt.bindString(8, value.logo);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                stmt.bindLong(9, value.visited ? 1 : 0);
            }
        };
        // One compiled DELETE, reused across calls through acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ad";
            }
        };
    }

    @Override
    public Object insertAll(final List<AdsEntity> ads, final Continuation<? super Unit> continuation) {
        // true marks the block as transactional, so Room runs it on its transaction dispatcher
        // rather than the caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in one transaction. If any row fails, endTransaction runs
                // without setTransactionSuccessful and every row of the batch is rolled back. An
                // empty list commits with no change.
                AdDaoImpl.this.__db.beginTransaction();
                try {
                    AdDaoImpl.this.__insertionAdapterOfAdsEntity.insert(ads);
                    AdDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AdDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the finally after
                // endTransaction, so the shared statement goes back to the pool even when the
                // delete throws.
                SupportSQLiteStatement _stmt = AdDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                AdDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    AdDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AdDaoImpl.this.__db.endTransaction();
                    AdDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<AdsEntity>> getAll() {
        // Zero bind arguments. The query object lives as long as the flow's callable and is
        // released in finalize, not after each run, because the flow re-runs it on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ad", 0);
        // false: reads run without a transaction. The table array names ad as the only table
        // watched for changes, so writes to other tables cause no re-query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"ad"}, new Callable<List<AdsEntity>>() {
            @Override
            public List<AdsEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(AdDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run; a missing column throws
                    // IllegalArgumentException instead of reading the wrong data.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "payout");
                    int _cursorIndexOfPromotionPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionPayout");
                    int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "visited");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    List<AdsEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        AdsEntity _item = new AdsEntity();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // Nullable columns are checked with isNull first; the other text columns
                        // are read directly.
                        _item.payout = _cursor.isNull(_cursorIndexOfPayout) ? null : _cursor.getString(_cursorIndexOfPayout);
                        _item.convertedReward = _cursor.isNull(_cursorIndexOfPromotionPayout) ? null : _cursor.getString(_cursorIndexOfPromotionPayout);
                        _item.currency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
                        _item.link = _cursor.getString(_cursorIndexOfLink);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.logo = _cursor.getString(_cursorIndexOfLogo);
                        // Any non-zero value reads as true, so 1 gives true and 0 gives false.
                        _item.visited = _cursor.getInt(_cursorIndexOfVisited) != 0;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
