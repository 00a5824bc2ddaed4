/*
 * Maps CampaignEntity objects to rows of the campaign table and back. Writes run through
 * CoroutinesRoom.execute inside one transaction per call. Reads are Room flows that watch the
 * table and run their query again after every change, building entities with the shared Gson
 * decoders. The insert's column list, the bind indexes and the cursor reads in query must stay in
 * step with the table's columns.
 */
package campaigns;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of CampaignDao over the "campaign" table. The platform, step and category
 * lists are kept as JSON text in oss, goals and categories; title is kept in name, boostedPayout
 * in promotionPayout, multiReward in hasGoals and hidden in platform.
 */
public final class CampaignDaoImpl implements CampaignDao {
    /**
     * One Gson instance serves every encode and decode, since the list columns are converted for
     * each row written or read.
     */
    public static final Gson GSON = new Gson();
    /**
     * Gson needs these full generic types to rebuild the lists; with a raw List, steps would come
     * back as maps and categories as Double values.
     */
    public static final Type PLATFORMS_TYPE = new TypeToken<ArrayList<String>>() {}.getType();
    public static final Type STEPS_TYPE = new TypeToken<List<OfferStep>>() {}.getType();
    public static final Type CATEGORIES_TYPE = new TypeToken<List<Integer>>() {}.getType();

    /**
     * All statements run against this database, and the flows watch it for changes to the campaign
     * table.
     */
    public final RoomDatabase __db;
    /**
     * Reused for every insert; it binds one row per entity into the INSERT OR REPLACE statement
     * given below.
     */
    public final EntityInsertionAdapter<CampaignEntity> __insertionAdapterOfCampaignEntity;
    /**
     * The DELETE statement is compiled once and then acquired and released around each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CampaignDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCampaignEntity = new EntityInsertionAdapter<CampaignEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose key clashes with a stored row replaces it instead
                // of failing the whole insert.
                return "INSERT OR REPLACE INTO `campaign` (`id`,`campaignId`,`name`,`description`,`oss`,`payout`,`promotionPayout`,`image`,`goals`,`categories`,`multipleTimes`,`featured`,`url`,`hasGoals`,`createdAt`,`currency`,`cr`,`platform`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CampaignEntity value) {
                // Indexes 1 to 18 follow the column list in createQuery, so a new column must be
                // added at the same place in both.
                stmt.bindLong(1, value.id);
                bindText(stmt, 2, value.campaignId);
                bindText(stmt, 3, value.title);
                bindText(stmt, 4, value.description);
                // A null list is stored as SQL NULL rather than the JSON text "null", and query
                // turns that NULL back into null.
                bindText(stmt, 5, value.platforms == null ? null : GSON.toJson(value.platforms));
                bindText(stmt, 6, value.payout);
                bindText(stmt, 7, value.boostedPayout);
                bindText(stmt, 8, value.image);
                bindText(stmt, 9, value.steps == null ? null : GSON.toJson(value.steps));
                bindText(stmt, 10, value.categories == null ? null : GSON.toJson(value.categories));
                bindFlag(stmt, 11, value.multipleTimes);
                bindFlag(stmt, 12, value.featured);
                bindText(stmt, 13, value.url);
                bindFlag(stmt, 14, value.multiReward);
                bindText(stmt, 15, value.createdAt);
                bindText(stmt, 16, value.currency);
                // cr and hidden are primitives and so are always bound; every other column can be
                // NULL.
                stmt.bindDouble(17, value.cr);
                stmt.bindLong(18, value.hidden);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM campaign";
            }
        };
    }

    /**
     * Null is bound as SQL NULL, so the column keeps no value rather than some text.
     */
    public static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Booleans are stored as 1 or 0 and null as NULL, so all three states survive the round trip
     * through readFlag.
     */
    public static void bindFlag(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    /**
     * Reverses bindText: a NULL column comes back as null, not as an empty string.
     */
    public static String readText(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Any non-zero value reads as TRUE, e.g. 1 gives TRUE and 0 gives FALSE; NULL stays null.
     */
    public static Boolean readFlag(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Boolean.valueOf(cursor.getInt(index) != 0);
    }

    @Override
    public Object insertAll(final List<CampaignEntity> campaigns, final Continuation<? super Unit> continuation) {
        // The true argument runs the block on Room's transaction executor. The explicit
        // transaction inside makes the whole list land, or none of it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back every row of this call.
                CampaignDaoImpl.this.__db.beginTransaction();
                try {
                    CampaignDaoImpl.this.__insertionAdapterOfCampaignEntity.insert(campaigns);
                    CampaignDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CampaignDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally, so it
                // goes back to the shared pool even when the delete throws.
                SupportSQLiteStatement _stmt = CampaignDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                CampaignDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    CampaignDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CampaignDaoImpl.this.__db.endTransaction();
                    CampaignDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CampaignEntity>> getAll() {
        // Each emission lists every stored row, including the ones marked hidden.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM campaign", 0));
    }

    @Override
    public Flow<List<CampaignEntity>> getVisible() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM campaign WHERE platform = ?", 1);
        // Only rows whose platform column, which holds the hidden field, is 0 are emitted; a row
        // stored with hidden 1 is left out.
        _statement.bindLong(1, 0);
        return query(_statement);
    }

    @Override
    public Flow<Integer> count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM campaign", 0);
        // false means the read is not wrapped in a transaction. The table name makes the flow run
        // the query again after each change to campaign.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"campaign"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(CampaignDaoImpl.this.__db, _statement, false, null);
                try {
                    // If the cursor has no first row, the count is given as 0.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Shared by getAll and getVisible. It runs the given query each time the campaign table
     * changes and turns every row into a new CampaignEntity.
     */
    public final Flow<List<CampaignEntity>> query(final RoomSQLiteQuery _statement) {
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"campaign"}, new Callable<List<CampaignEntity>>() {
            @Override
            public List<CampaignEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(CampaignDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so the table's column
                    // order does not matter; a missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfOss = CursorUtil.getColumnIndexOrThrow(_cursor, "oss");
                    int _cursorIndexOfPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "payout");
                    int _cursorIndexOfPromotionPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionPayout");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                    int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    int _cursorIndexOfMultipleTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "multipleTimes");
                    int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfHasGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGoals");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "cr");
                    int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    // Sized by the row count, so the list does not grow while it fills.
                    List<CampaignEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CampaignEntity _item = new CampaignEntity();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.campaignId = readText(_cursor, _cursorIndexOfCampaignId);
                        _item.title = readText(_cursor, _cursorIndexOfName);
                        _item.description = readText(_cursor, _cursorIndexOfDescription);
                        String oss = readText(_cursor, _cursorIndexOfOss);
                        // A JSON text column is decoded with its TypeToken, e.g. ["a","b"] in oss
                        // gives a platform list of two items; NULL stays a null list.
                        _item.platforms = oss == null ? null : GSON.fromJson(oss, PLATFORMS_TYPE);
                        _item.payout = readText(_cursor, _cursorIndexOfPayout);
                        _item.boostedPayout = readText(_cursor, _cursorIndexOfPromotionPayout);
                        _item.image = readText(_cursor, _cursorIndexOfImage);
                        String goals = readText(_cursor, _cursorIndexOfGoals);
                        _item.steps = goals == null ? null : GSON.fromJson(goals, STEPS_TYPE);
                        String categories = readText(_cursor, _cursorIndexOfCategories);
                        _item.categories = categories == null ? null : GSON.fromJson(categories, CATEGORIES_TYPE);
                        _item.multipleTimes = readFlag(_cursor, _cursorIndexOfMultipleTimes);
                        _item.featured = readFlag(_cursor, _cursorIndexOfFeatured);
                        _item.url = readText(_cursor, _cursorIndexOfUrl);
                        _item.multiReward = readFlag(_cursor, _cursorIndexOfHasGoals);
                        _item.createdAt = readText(_cursor, _cursorIndexOfCreatedAt);
                        _item.currency = readText(_cursor, _cursorIndexOfCurrency);
                        // A NULL in cr or platform reads as 0, because the cursor returns zero for
                        // a null number.
                        _item.cr = _cursor.getDouble(_cursorIndexOfCr);
                        _item.hidden = _cursor.getInt(_cursorIndexOfPlatform);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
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
