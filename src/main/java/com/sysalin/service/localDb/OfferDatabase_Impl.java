/*
 * Implements the database with four tables at schema version 9. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks the tables, and passes create and open
 * events on to the registered callbacks, which is how OfferDatabase.OfferCallback receives
 * onCreate. Each DAO accessor builds its implementation at most once, under a lock on this
 * database, and caches it in a volatile field. clearAllTables empties all four tables in one
 * transaction and then compacts the file.
 */
package com.sysalin.service.localDb;

import ads.AdDao;
import ads.AdDaoImpl;

import android.content.Context;

import campaigns.CampaignDao;
import campaigns.CampaignDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.offers.OfferDao;

import surveys.SurveyDao;
import surveys.SurveyDaoImpl;

@SuppressWarnings("ALL")
public final class OfferDatabase_Impl extends OfferDatabase {
  /**
   * The DAO fields are volatile so that the unlocked first read in each accessor sees a reference
   * written by another thread inside the lock.
   */
  public volatile OfferDao offerDaoImpl;

  public volatile AdDaoImpl adDaoImpl;

  public volatile CampaignDaoImpl campaignDaoImpl;

  public volatile SurveyDaoImpl surveyDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // to decide whether to create the tables, migrate them, or drop and recreate them under the
    // destructive fallback.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every offer column is NOT NULL, unlike ad and survey, where payout, promotionPayout and
        // currency may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offer` (`id` INTEGER NOT NULL, `payout` TEXT NOT NULL, `currency` TEXT NOT NULL, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `visited` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `provider` TEXT, `minPayout` REAL, `maxPayout` REAL, `minDuration` TEXT, `maxDuration` TEXT, `rank` REAL, PRIMARY KEY(`id`))");
        // In campaign only id, cr and platform are NOT NULL; the INTEGER flags multipleTimes,
        // featured and hasGoals accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `campaign` (`id` INTEGER NOT NULL, `campaignId` TEXT, `name` TEXT, `description` TEXT, `oss` TEXT, `payout` TEXT, `promotionPayout` TEXT, `image` TEXT, `goals` TEXT, `categories` TEXT, `multipleTimes` INTEGER, `featured` INTEGER, `url` TEXT, `hasGoals` INTEGER, `createdAt` TEXT, `currency` TEXT, `cr` REAL NOT NULL, `platform` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper reads this single row with id 42 on open to confirm that the file matches
        // this schema, so the stored hash must equal the identity hash passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be7fa14ae9328b1941e07c2a80e36412')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays, and createAllTables
        // later overwrites its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `offer`");
        _db.execSQL("DROP TABLE IF EXISTS `ad`");
        _db.execSQL("DROP TABLE IF EXISTS `survey`");
        _db.execSQL("DROP TABLE IF EXISTS `campaign`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when a new file has just received its tables; callbacks are called in list
        // order with the same database handle.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is recorded before the invalidation tracker is set up and before the
        // callbacks run, so both find the database already in place.
        mDatabase = _db;
        // Prepares change tracking for the four tables named in createInvalidationTracker, so
        // observers hear about writes to them.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before a migration runs; this schema declares
        // no such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is compared with what is read from the file. The boolean
        // marks NOT NULL and the 1 after it marks the primary key column. Both must agree with the
        // CREATE statements above.
        final HashMap<String, TableInfo.Column> _columnsOffer = new HashMap<String, TableInfo.Column>(7);
        // id is the only column with a key position other than 0, so each table has a
        // single-column primary key on id.
        _columnsOffer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOffer.put("payout", new TableInfo.Column("payout", "TEXT", true, 0, null, 1));
        _columnsOffer.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsOffer.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsOffer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsOffer.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected on any of the four tables.
        final HashSet _foreignKeysOffer = new HashSet(0);
        final HashSet _indicesOffer = new HashSet(0);
        final TableInfo _infoOffer = new TableInfo("offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final TableInfo _existingOffer = TableInfo.read(_db, "offer");
        // The checks stop at the first table that differs, in the order offer, ad, survey,
        // campaign, so only that table appears in the message; RoomOpenHelper treats a false
        // result as an error when opening.
        if (!_infoOffer.equals(_existingOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "offer(com.sysalin.service.models.offers.Offer).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        final HashMap<String, TableInfo.Column> _columnsAd = new HashMap<String, TableInfo.Column>(9);
        _columnsAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAd.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
        _columnsAd.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
        _columnsAd.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsAd.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsAd.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAd.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsAd.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        // visited is stored as a non-null INTEGER.
        _columnsAd.put("visited", new TableInfo.Column("visited", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAd = new HashSet(0);
        final HashSet _indicesAd = new HashSet(0);
        final TableInfo _infoAd = new TableInfo("ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final TableInfo _existingAd = TableInfo.read(_db, "ad");
        if (!_infoAd.equals(_existingAd)) {
          return new RoomOpenHelper.ValidationResult(false, "ad(com.sysalin.service.models.ads.Ad).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(14);
        _columnsSurvey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSurvey.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        // minPayout, maxPayout and rank are nullable REAL columns, while the two durations are
        // kept as TEXT.
        _columnsSurvey.put("minPayout", new TableInfo.Column("minPayout", "REAL", false, 0, null, 1));
        _columnsSurvey.put("maxPayout", new TableInfo.Column("maxPayout", "REAL", false, 0, null, 1));
        _columnsSurvey.put("minDuration", new TableInfo.Column("minDuration", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("maxDuration", new TableInfo.Column("maxDuration", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("rank", new TableInfo.Column("rank", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysSurvey = new HashSet(0);
        final HashSet _indicesSurvey = new HashSet(0);
        final TableInfo _infoSurvey = new TableInfo("survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "survey");
        if (!_infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "survey(com.sysalin.service.models.surveys.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaign = new HashMap<String, TableInfo.Column>(18);
        _columnsCampaign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCampaign.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("oss", new TableInfo.Column("oss", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("multipleTimes", new TableInfo.Column("multipleTimes", "INTEGER", false, 0, null, 1));
        _columnsCampaign.put("featured", new TableInfo.Column("featured", "INTEGER", false, 0, null, 1));
        _columnsCampaign.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("hasGoals", new TableInfo.Column("hasGoals", "INTEGER", false, 0, null, 1));
        _columnsCampaign.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsCampaign.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        // cr and platform are the only non-null campaign columns besides id, matching the CREATE
        // statement.
        _columnsCampaign.put("cr", new TableInfo.Column("cr", "REAL", true, 0, null, 1));
        _columnsCampaign.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCampaign = new HashSet(0);
        final HashSet _indicesCampaign = new HashSet(0);
        final TableInfo _infoCampaign = new TableInfo("campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
        final TableInfo _existingCampaign = TableInfo.read(_db, "campaign");
        if (!_infoCampaign.equals(_existingCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "campaign(com.sysalin.service.models.campaigns.Campaign).\n"
                  + " Expected:\n" + _infoCampaign + "\n"
                  + " Found:\n" + _existingCampaign);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first hash must equal the one written into room_master_table by createAllTables, or the
    // open-time identity check fails; the second is passed alongside it.
    final RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(configuration, _openCallback, "be7fa14ae9328b1941e07c2a80e36412", "475fe5bc901b27e9cf699b122f310a2f");
    final Context _context = configuration.context;
    // The configuration cannot be built without a context, so a null one is rejected here with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The SQLite configuration carries the name set by the builder and uses RoomOpenHelper as its
    // callback, so create, upgrade and open events from the SQLite layer reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_roomOpenHelper).build();
    // The factory chosen in the builder configuration decides which SQLite helper is returned;
    // this method only passes it the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, if a DELETE
      // fails, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `offer`");
      _db.execSQL("DELETE FROM `ad`");
      _db.execSQL("DELETE FROM `survey`");
      _db.execSQL("DELETE FROM `campaign`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a DELETE throws, and the checkpoint and
      // VACUUM then run on both paths.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The four table names given here are the ones change tracking watches; the two maps are empty
    // because there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offer","ad","survey","campaign");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO maps to an empty list, so none of them needs a type converter.
    _typeConverters.put(OfferDao.class, Collections.emptyList());
    _typeConverters.put(AdDao.class, Collections.emptyList());
    _typeConverters.put(SurveyDao.class, Collections.emptyList());
    _typeConverters.put(CampaignDao.class, Collections.emptyList());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoTypeConvertersSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoTypeConvertersSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations; with destructive fallback enabled in OfferDatabase, a version change
    // with no migration path drops and recreates the tables.
    return Arrays.asList();
  }

  @Override
  public OfferDao offerDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (offerDaoImpl != null) {
      return offerDaoImpl;
    } else {
      synchronized(this) {
        // The check is repeated inside the lock so that two threads racing on the first call build
        // only one instance.
        if(offerDaoImpl == null) {
          offerDaoImpl = new OfferDao(this);
        }
        return offerDaoImpl;
      }
    }
  }

  @Override
  public AdDao adDao() {
    if (adDaoImpl != null) {
      return adDaoImpl;
    } else {
      synchronized(this) {
        if(adDaoImpl == null) {
          // Same pattern as offerDao; the AdDaoImpl built here is cached and returned on every
          // later call.
          adDaoImpl = new AdDaoImpl(this);
        }
        return adDaoImpl;
      }
    }
  }

  /**
   * Returns the SurveyDao implementation built over this database, created once under the lock.
   */
  @Override
  public SurveyDao surveyDao() {
    if (surveyDaoImpl != null) {
      return surveyDaoImpl;
    } else {
      // The lock is this database object, shared by all four accessors, so creating one DAO for
      // the first time briefly blocks the first creation of the others.
      synchronized(this) {
        if(surveyDaoImpl == null) {
          surveyDaoImpl = new SurveyDaoImpl(this);
        }
        return surveyDaoImpl;
      }
    }
  }

  @Override
  public CampaignDao campaignDao() {
    if (campaignDaoImpl != null) {
      return campaignDaoImpl;
    } else {
      synchronized(this) {
        if(campaignDaoImpl == null) {
          // Once assigned, campaignDaoImpl is never replaced, so every caller gets the same
          // CampaignDaoImpl for the life of this database object.
          campaignDaoImpl = new CampaignDaoImpl(this);
        }
        return campaignDaoImpl;
      }
    }
  }
}
