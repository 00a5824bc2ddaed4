/*
 * Declares the Room database that holds offers, ads, surveys and campaigns, with one DAO accessor
 * per table. A single shared instance is built lazily through provider.getInstance from the
 * activity's application context and stored in the static instance field. The builder attaches
 * OfferCallback, which launches DatabaseCreatedTask on the caller's coroutine scope when the
 * database file is first created. Because destructive migration is enabled, a schema version with
 * no migration path drops and recreates the tables instead of keeping their rows.
 */
package com.sysalin.service.localDb;

import ads.AdDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import campaigns.CampaignDao;

import com.zendetec.point.activities.OfferwallActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.offers.OfferDao;

import surveys.SurveyDao;

public abstract class OfferDatabase extends RoomDatabase {

    /**
     * Volatile so that a value assigned in getInstance on one thread is seen by other threads and
     * by OfferCallback.onCreate.
     */
    public static volatile OfferDatabase instance;
    public static final InstanceProvider provider = new InstanceProvider();
    public abstract OfferDao offerDao();
    public abstract AdDao adDao();
    public abstract SurveyDao surveyDao();
    public abstract CampaignDao campaignDao();

    // Starts a task on the given scope once the database has been created.
    public static final class OfferCallback extends Callback {
        public final CoroutineScope scope;


        public OfferCallback(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // The task is handed the shared instance, so it is skipped when onCreate runs while
            // that field is still null.
            if (instance != null){
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatabaseCreatedTask(instance,null));
            }
        }
    }

    public static final class InstanceProvider{

        public OfferDatabase getInstance(OfferwallActivity context, CoroutineScope scope){
            if (instance == null){
                synchronized (this) {
                    // Using the application context keeps the database from holding on to the
                    // activity that asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    OfferDatabase.class, "offers_database")
                            .addCallback(new OfferCallback(scope))
                            .fallbackToDestructiveMigration().build();
                }
            }
            return instance;
        }
    }
}
