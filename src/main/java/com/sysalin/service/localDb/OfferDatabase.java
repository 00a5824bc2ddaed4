package com.sysalin.service.localDb;

import ads.AdDao;

import ag.b0_2;
import ag.f_2;

import campaigns.CampaignDao;

import com.zendetec.point.activities.OfferwallActivity;

import database.SupportSQLiteDatabase;

import kotlinx.coroutines.internal.d_2;

import offers.OfferDao;

import room.Room;
import room.RoomDatabase;

import app.offers.OfferClearer;

/**
 * Room database with the offer, ad, survey and campaign tables; one instance is shared through the
 * static field.
 */
public abstract class OfferDatabase extends RoomDatabase {

    public static volatile OfferDatabase instance;
    public static final InstanceProvider provider = new InstanceProvider();
    public abstract OfferDao offerDao();
    public abstract AdDao adDao();
    public abstract OfferClearer surveyDao();
    public abstract CampaignDao campaignDao();

    // Starts a task on the given scope once the database has been created.
    public static final class OfferCallback extends Callback {
        public final b0_2 scope;


        public OfferCallback(d_2 scope) {
            this.scope = scope;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // The task starts only once an instance has been stored; otherwise creation triggers
            // nothing.
            if (instance != null){
                f_2.b(this.scope, null, new DatabaseCreatedTask(instance,null),3);
            }
        }
    }

    public static final class InstanceProvider{

        public OfferDatabase getInstance(OfferwallActivity context, d_2 scope){
            if (instance == null){
                synchronized (this) {
                    // With destructive fallback, a schema version change that has no migration
                    // drops and recreates every table, losing the stored rows.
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
