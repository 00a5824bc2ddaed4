/*
 * The constructor prepares an insertion adapter and a shared delete statement on the given
 * database. insertAll and deleteAll run these inside transactions through CoroutinesRoom.execute,
 * suspending the caller until they finish. getAll builds a flow that re-runs SELECT * FROM survey,
 * maps every cursor row to a SurveyEntity and emits a fresh list whenever the survey table
 * changes. The column order of the insert query and the bind indices must stay in step, and the
 * read side maps promotionPayout back to convertedReward.
 */
package surveys;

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
 * Room implementation of the survey DAO over the "survey" table; convertedReward is stored in
 * promotionPayout.
 */
public final class SurveyDaoImpl implements SurveyDao {
    public final RoomDatabase __db;
    /**
     * INSERT OR REPLACE means a survey whose id is already stored replaces the old row; with
     * duplicate ids in one list, the last one wins.
     */
    public final EntityInsertionAdapter<SurveyEntity> __insertionAdapterOfSurveyEntity;
    /**
     * One prepared statement is reused across calls; deleteAll acquires and releases it around
     * each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SurveyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSurveyEntity = new EntityInsertionAdapter<SurveyEntity>(__db) {
            @Override
            public String createQuery() {
                // The fourteen placeholders follow this column list and match bind indices 1 to
                // 14; index 3 writes convertedReward into promotionPayout.
                return "INSERT OR REPLACE INTO `survey` (`id`,`payout`,`promotionPayout`,`currency`,`link`,`name`,`description`,`logo`,`provider`,`minPayout`,`maxPayout`,`minDuration`,`maxDuration`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SurveyEntity value) {
                // id is a primitive int, so it is always bound as a number and never as NULL.
                stmt.bindLong(1, value.id);
                // Nullable fields bind SQL NULL explicitly, because bindString does not accept
                // null.
                if (value.payout == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.payout);
                }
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
                // link, name, description and logo are bound without a null check, so every
                // inserted survey must have all four set.
                stmt.bindString(5, value.link);
                stmt.bindString(6, value.name);
                stmt.bindString(7, value.description);
                stmt.bindString(8, value.logo);
                if (value.provider == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.provider);
                }
                if (value.minPayout == null) {
                    stmt.bindNull(10);
                } else {
                    // minPayout, maxPayout and rank are unboxed to double here, inside the null
                    // guard.
                    stmt.bindDouble(10, value.minPayout);
                }
                if (value.maxPayout == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.maxPayout);
                }
                if (value.minDuration == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.minDuration);
                }
                if (value.maxDuration == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.maxDuration);
                }
                if (value.rank == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.rank);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM survey";
            }
        };
    }

    @Override
    public Object insertAll(final List<SurveyEntity> surveys, final Continuation<? super Unit> continuation) {
        // The callable runs on a database executor rather than the caller's thread; the caller
        // resumes when it returns or throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole list. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls everything back. An
                // empty list commits nothing.
                SurveyDaoImpl.this.__db.beginTransaction();
                try {
                    SurveyDaoImpl.this.__insertionAdapterOfSurveyEntity.insert(surveys);
                    SurveyDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SurveyDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // it ends, so it goes back for reuse even when the delete fails.
                SupportSQLiteStatement _stmt = SurveyDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                SurveyDaoImpl.this.__db.beginTransaction();
                try {
                    // The deleted row count is returned but not used.
                    _stmt.executeUpdateDelete();
                    SurveyDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SurveyDaoImpl.this.__db.endTransaction();
                    SurveyDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SurveyEntity>> getAll() {
        // The query takes no bind arguments, and this pooled query object lives as long as the
        // flow's callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM survey", 0);
        // false means the query runs outside a transaction. Room watches the survey table and
        // re-runs call after each change, such as an insertAll or deleteAll, so collectors receive
        // the new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"survey"}, new Callable<List<SurveyEntity>>() {
            @Override
            public List<SurveyEntity> call() throws Exception {
                // No cancellation signal is passed, and the whole table is read on each run.
                Cursor _cursor = DBUtil.query(SurveyDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "payout");
                    int _cursorIndexOfPromotionPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionPayout");
                    int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    int _cursorIndexOfMinPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "minPayout");
                    int _cursorIndexOfMaxPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayout");
                    int _cursorIndexOfMinDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "minDuration");
                    int _cursorIndexOfMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDuration");
                    int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    // The list is sized to the row count; an empty table yields an empty list, not
                    // null.
                    List<SurveyEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SurveyEntity _item = new SurveyEntity();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // The isNull checks keep SQL NULL as null; without them, getDouble would
                        // turn a NULL minPayout into 0.0.
                        _item.payout = _cursor.isNull(_cursorIndexOfPayout) ? null : _cursor.getString(_cursorIndexOfPayout);
                        _item.convertedReward = _cursor.isNull(_cursorIndexOfPromotionPayout) ? null : _cursor.getString(_cursorIndexOfPromotionPayout);
                        _item.currency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
                        // These four columns are read without a null check, matching the insert
                        // side, which always binds them.
                        _item.link = _cursor.getString(_cursorIndexOfLink);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.logo = _cursor.getString(_cursorIndexOfLogo);
                        _item.provider = _cursor.isNull(_cursorIndexOfProvider) ? null : _cursor.getString(_cursorIndexOfProvider);
                        _item.minPayout = _cursor.isNull(_cursorIndexOfMinPayout) ? null : _cursor.getDouble(_cursorIndexOfMinPayout);
                        _item.maxPayout = _cursor.isNull(_cursorIndexOfMaxPayout) ? null : _cursor.getDouble(_cursorIndexOfMaxPayout);
                        _item.minDuration = _cursor.isNull(_cursorIndexOfMinDuration) ? null : _cursor.getString(_cursorIndexOfMinDuration);
                        _item.maxDuration = _cursor.isNull(_cursorIndexOfMaxDuration) ? null : _cursor.getString(_cursorIndexOfMaxDuration);
                        _item.rank = _cursor.isNull(_cursorIndexOfRank) ? null : _cursor.getDouble(_cursorIndexOfRank);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable itself is finalized, because every
                // re-run of the flow reuses it.
                _statement.release();
            }
        });
    }
}
