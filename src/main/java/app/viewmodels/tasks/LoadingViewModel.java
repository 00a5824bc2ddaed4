package app.viewmodels.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.f0;

import com.onesignal.g3_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

import ads.AdsEntity;
import appconfig.AppConfig;
import async.CoroutineLauncher;
import async.DispatcherRegistry;
import async.ParentJob;
import campaigns.CampaignEntity;
import data.OfferRepository;
import jobs.JobFactory;
import app.offers.OfferResponse;
import resources.AppResources;
import runtime.Intrinsics;
import surveys.SurveyEntity;

/**
 * Loading screen state. A config request comes first. The enabled modules then decide which of the
 * surveys, offers and campaigns requests run, and the results are merged into groupedResponse.
 */
public final class LoadingViewModel extends AndroidViewModel {
    public final f0<Double> amountValue;
    public final OfferRepository config;
    public final kotlinx.coroutines.internal.d_2 scope;
    public final f0<String> errorMessage = new f0<>(null);
    public final f0<Integer> percent = new f0<>(0);
    public final f0<AppResources> profile = new f0<>();
    public final f0<GroupedResponse> groupedResponse = new f0<>();
    public final f0<Boolean> isReady = new f0<>(Boolean.TRUE);

    public LoadingViewModel(OfferRepository offerRepository, Application application, boolean vpnActive) {
        super(application);
        this.config = offerRepository;
        ParentJob parentJob = JobFactory.newSupervisorJob();
        // the default scheduler is read here but its value is not used
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = DispatcherRegistry.DEFAULT;
        this.scope = g3_2.a(parentJob.plus(kotlinx.coroutines.internal.l_2.a));
        f0<Double> amount = new f0<>(Double.valueOf(0.0d));
        this.amountValue = amount;
        // With a VPN active, only an error is posted; groupedResponse stays unset and no request
        // is launched.
        if (vpnActive) {
            this.errorMessage.j("Please disable VPN connection.");
        } else {
            // Seeded with an all-null response before any request starts, so later steps fill in
            // its fields in place.
            this.groupedResponse.j(new GroupedResponse(null, null, null, null, null));
            CoroutineLauncher.launch(this.scope, null, new LoadingConfigRequestTask(this, null), 3);
        }
    }

    public static final void handleResponse(final LoadingViewModel loadingViewModel, final AppConfig appConfig) {
        loadingViewModel.getClass();
        boolean loadSurveys = false;
        // The offers request runs when either the surveys module or the ads module is enabled.
        final boolean loadOffers = !appConfig.getModules().contains("surveys") ? appConfig.getModules().contains("ads") : true;
        final boolean loadCampaigns = appConfig.getModules().contains("offers");
        final f0<GroupedResponse> responseData = loadingViewModel.groupedResponse;
        kotlinx.coroutines.internal.d_2 scope = loadingViewModel.scope;
        if (appConfig.getModules().contains("surveys")) {
            loadSurveys = true;
        }
        if (loadSurveys) {
            CoroutineLauncher.launch(scope, null, new LoadingSurveysRequestTask(loadingViewModel, null), 3);
        } else {
            // A part that is not requested gets an empty list instead of null, so the all-non-null
            // check in mergeResponses can still pass.
            GroupedResponse current = responseData.getValue();
            if (current != null) {
                current.surveys = new ArrayList<>();
            }
        }
        if (loadOffers) {
            CoroutineLauncher.launch(scope, null, new LoadingOffersRequestTask(loadingViewModel, null), 3);
        } else {
            // Unlike the other two branches, this one dereferences groupedResponse without a null
            // check, so it needs a value to be present already.
            ArrayList<SurveyEntity> surveyList = new ArrayList<>();
            ArrayList<AdsEntity> adsList = new ArrayList<>();
            // The same empty ads list is passed for both list arguments.
            OfferResponse offerResponse = new OfferResponse(surveyList, adsList, adsList);
            GroupedResponse current = responseData.getValue();
            Intrinsics.c(current);
            current.offers = offerResponse;
        }
        if (loadCampaigns) {
            CoroutineLauncher.launch(scope, null, new LoadingCampaignsRequestTask(loadingViewModel, null), 3);
        } else {
            GroupedResponse current = responseData.getValue();
            if (current != null) {
                current.campaigns = new ArrayList<>();
            }
        }
    }

    /**
     * Does nothing until campaigns, offers, surveys and config are all non-null. This lets it be
     * called after each part arrives, and only the call that finds every part set does the merge.
     */
    public final void mergeResponses() {
        f0<GroupedResponse> responseData = this.groupedResponse;
        GroupedResponse current = responseData.getValue();
        if ((current != null ? current.campaigns : null) != null) {
            current = responseData.getValue();
            if ((current != null ? current.offers : null) != null) {
                current = responseData.getValue();
                if ((current != null ? current.surveys : null) != null) {
                    current = responseData.getValue();
                    if ((current != null ? current.config : null) != null) {
                        // Surveys come first, then the offer response's ads. The list is filled
                        // before conversion, but it holds the same entities, so converted rewards
                        // show up in it too.
                        ArrayList merged = new ArrayList();
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        merged.addAll(current.surveys);
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        OfferResponse offerResponse = current.offers;
                        Intrinsics.c(offerResponse);
                        merged.addAll(offerResponse.getAds());
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        AppConfig appConfig = current.config;
                        Intrinsics.c(appConfig);
                        final Integer multiplier = appConfig.getMultiplier();
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        AppConfig flagConfig = current.config;
                        Intrinsics.c(flagConfig);
                        // Rewards are converted only when conversion is enabled and the multiplier
                        // is positive. convertAmount relies on this check for a non-null
                        // multiplier.
                        if (Intrinsics.a(flagConfig.getConversionEnabled(), Boolean.TRUE) && multiplier != null && multiplier.intValue() > 0) {
                            current = responseData.getValue();
                            Intrinsics.c(current);
                            for (SurveyEntity survey : current.surveys) {
                                String reward = survey.getReward();
                                // convertedReward is written on the existing entity. A null reward
                                // leaves convertedReward null.
                                survey.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.c(current);
                            OfferResponse offersForOffers = current.offers;
                            Intrinsics.c(offersForOffers);
                            for (AdsEntity ad : offersForOffers.getOffers()) {
                                String reward = ad.getReward();
                                ad.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.c(current);
                            OfferResponse offersForAds = current.offers;
                            Intrinsics.c(offersForAds);
                            for (SurveyEntity survey : offersForAds.getAds()) {
                                String reward = survey.getReward();
                                survey.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.c(current);
                            OfferResponse offersForSurveys = current.offers;
                            Intrinsics.c(offersForSurveys);
                            for (AdsEntity ad : offersForSurveys.getSurveys()) {
                                String reward = ad.getReward();
                                ad.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.c(current);
                            for (CampaignEntity campaign : current.campaigns) {
                                String reward = campaign.getReward();
                                campaign.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                        }
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        ArrayList<SurveyEntity> surveyList = current.surveys;
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        OfferResponse currentOffers = current.offers;
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        ArrayList<CampaignEntity> campaignList = current.campaigns;
                        current = responseData.getValue();
                        Intrinsics.c(current);
                        AppConfig currentConfig = current.config;
                        // A new GroupedResponse is posted so observers see a new value. The lists
                        // inside it are the same instances as before.
                        responseData.j(new GroupedResponse(surveyList, currentOffers, campaignList, merged, currentConfig));
                    }
                }
            }
        }
    }

    /**
     * Multiplies a reward by the config multiplier. A plain number gives the exact product, e.g.
     * "2.5" with multiplier 4 gives "10.0". Any other text keeps only its digits and gets an "Up
     * to " prefix, e.g. "1-5 coins" with 4 gives "Up to 60".
     */
    public final String convertAmount(String amount) {
        f0<GroupedResponse> responseData = this.groupedResponse;
        String result;
        try {
            // Any exception in this block, not only a parse failure, falls through to the
            // digits-only path.
            BigDecimal inputAmount = new BigDecimal(amount);
            GroupedResponse current = responseData.getValue();
            Intrinsics.c(current);
            AppConfig appConfig = current.config;
            Intrinsics.c(appConfig);
            Integer multiplier = appConfig.getMultiplier();
            Intrinsics.c(multiplier);
            BigDecimal factor = BigDecimal.valueOf(multiplier.intValue());
            Intrinsics.e(factor, "valueOf(this.toLong())");
            BigDecimal product = inputAmount.multiply(factor);
            Intrinsics.e(product, "this.multiply(other)");
            result = product.toString();
            Intrinsics.e(result, "{\n            inputAmoun\u2026    .toString()\n        }");
        } catch (Exception unused) {
            // The decimal point is stripped as well, so "2.5 pts" becomes 25. Text with no digits
            // at all makes the BigDecimal parse below throw out of this method.
            Pattern pattern = Pattern.compile("[^0-9]");
            Intrinsics.e(pattern, "compile(pattern)");
            String digits = pattern.matcher(amount).replaceAll("");
            Intrinsics.e(digits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            BigDecimal inputAmount = new BigDecimal(digits);
            GroupedResponse current = responseData.getValue();
            Intrinsics.c(current);
            AppConfig appConfig = current.config;
            Intrinsics.c(appConfig);
            Integer multiplier = appConfig.getMultiplier();
            Intrinsics.c(multiplier);
            BigDecimal factor = BigDecimal.valueOf(multiplier.intValue());
            Intrinsics.e(factor, "valueOf(this.toLong())");
            BigDecimal product = inputAmount.multiply(factor);
            Intrinsics.e(product, "this.multiply(other)");
            result = "Up to " + product;
        }
        return result;
    }
}
