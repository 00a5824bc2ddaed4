/*
 * Holds one lazily built data source each for ads, surveys and campaigns, each wrapping the
 * matching DAO of OfferDatabase.instance. No DAO is fetched until a source's getValue() is first
 * called, so OfferDatabase.instance must be set by then.
 */
package di;

import ads.AdsDataSource;
import campaigns.CampaignsDataSource;
import com.sysalin.service.localDb.OfferDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import surveys.SurveysDataSource;

/**
 * Lazily built data sources over the offer database, which the offerwall hub opens before it
 * starts the loading screen.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * LazyKt.lazy with no mode argument is synchronized, so each source is built once even when
     * first read from several threads.
     */
    public static final Lazy<AdsDataSource> adsDataSource = LazyKt.lazy(() -> new AdsDataSource(OfferDatabase.instance.adDao()));

    public static final Lazy<SurveysDataSource> surveysDataSource = LazyKt.lazy(() -> new SurveysDataSource(OfferDatabase.instance.surveyDao()));

    public static final Lazy<CampaignsDataSource> campaignsDataSource = LazyKt.lazy(() -> new CampaignsDataSource(OfferDatabase.instance.campaignDao()));
}
