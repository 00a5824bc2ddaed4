/*
 * Drives a loading screen that gathers configuration, surveys, offers and campaigns into one
 * GroupedResponse held in LiveData, plus progress and error values for the screen. The constructor
 * seeds an all-null GroupedResponse and launches the config request on a main-thread scope.
 * handleResponse then launches one request per module the config enables and fills disabled parts
 * with empty placeholders. mergeResponses does nothing until all four parts are present; it then
 * optionally rescales every reward through convertAmount and publishes a new GroupedResponse with
 * a merged list. onCleared cancels the scope and with it every launched task.
 */
package app.viewmodels.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.AdsEntity;
import config.AppConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import campaigns.CampaignEntity;
import data.OfferRepository;
import app.offers.OfferResponse;
import common.AppResources;
import kotlin.jvm.internal.Intrinsics;
import surveys.SurveyEntity;

public final class LoadingViewModel extends AndroidViewModel {
    /**
     * Starts at 0.0 and is advanced by ScoreIncrementAction, which derives percent from it.
     */
    public final MutableLiveData<Double> amountValue;
    public final OfferRepository repository;
    /**
     * Main-dispatcher scope under a SupervisorJob, so one failing request task does not cancel the
     * others; every launch in this class uses it.
     */
    public final CoroutineScope scope;
    /**
     * Null means no error; the shown code sets it only when a VPN is active.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>(null);
    public final MutableLiveData<Integer> percent = new MutableLiveData<>(0);
    public final MutableLiveData<AppResources> profile = new MutableLiveData<>();
    /**
     * Null fields of the held value mark parts still missing. handleResponse, mergeResponses and
     * convertAmount all read the held object, and handleResponse writes into it in place, which
     * does not notify observers.
     */
    public final MutableLiveData<GroupedResponse> groupedResponse = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>(Boolean.TRUE);

    /**
     * With vpnActive set, only the error message is posted: no request starts and groupedResponse
     * stays without a value.
     */
    public LoadingViewModel(OfferRepository offerRepository, Application application, boolean vpnActive) {
        super(application);
        this.repository = offerRepository;
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        // the default scheduler is read here but its value is not used
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain()));
        MutableLiveData<Double> amount = new MutableLiveData<>(Double.valueOf(0.0d));
        this.amountValue = amount;
        if (vpnActive) {
            this.errorMessage.setValue("Please disable VPN connection.");
        } else {
            // The seed must exist before any task runs, because handleResponse writes into this
            // object and mergeResponses reads its null fields as parts not yet loaded.
            this.groupedResponse.setValue(new GroupedResponse(null, null, null, null, null));
            // CoroutineStart.DEFAULT on the main dispatcher schedules the task for later, so it
            // does not run inside the constructor.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new LoadingConfigRequestTask(this).run(continuation));
        }
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        // Stops the repeating interval and any request still running.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    /**
     * Static, with the view model passed in. It reads only the config's module names and never
     * stores the config, so the config field must be set elsewhere before mergeResponses can
     * finish.
     */
    public static final void handleResponse(final LoadingViewModel loadingViewModel, final AppConfig appConfig) {
        // Throws NullPointerException at once for a null view model.
        loadingViewModel.getClass();
        boolean loadSurveys = false;
        // Offers load when the modules contain "surveys" or "ads", campaigns when they contain
        // "offers", and surveys when they contain "surveys". For example, modules ["ads"] start
        // only the offers task and set surveys and campaigns to empty lists.
        final boolean loadOffers = !appConfig.getModules().contains("surveys") ? appConfig.getModules().contains("ads") : true;
        final boolean loadCampaigns = appConfig.getModules().contains("offers");
        final MutableLiveData<GroupedResponse> responseData = loadingViewModel.groupedResponse;
        CoroutineScope scope = loadingViewModel.scope;
        if (appConfig.getModules().contains("surveys")) {
            loadSurveys = true;
        }
        if (loadSurveys) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new LoadingSurveysRequestTask(loadingViewModel).run(continuation));
        } else {
            GroupedResponse current = responseData.getValue();
            // An empty list rather than null marks the part as done, which lets mergeResponses
            // proceed; a missing grouped response is skipped silently here.
            if (current != null) {
                current.surveys = new ArrayList<>();
            }
        }
        if (loadOffers) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new LoadingOffersRequestTask(loadingViewModel).run(continuation));
        } else {
            ArrayList<SurveyEntity> surveyList = new ArrayList<>();
            ArrayList<AdsEntity> adsList = new ArrayList<>();
            // The same empty list goes in for both list arguments after the survey list. Unlike
            // the other branches, checkNotNull below throws when there is no grouped response.
            OfferResponse offerResponse = new OfferResponse(surveyList, adsList, adsList);
            GroupedResponse current = responseData.getValue();
            Intrinsics.checkNotNull(current);
            current.offers = offerResponse;
        }
        if (loadCampaigns) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new LoadingCampaignsRequestTask(loadingViewModel).run(continuation));
        } else {
            GroupedResponse current = responseData.getValue();
            if (current != null) {
                current.campaigns = new ArrayList<>();
            }
        }
    }

    /**
     * Can be called after each part arrives: until campaigns, offers, surveys and config are all
     * non-null it returns without effect. It uses setValue, so it must run on the main thread, and
     * every call after the parts are complete publishes again.
     */
    public final void mergeResponses() {
        MutableLiveData<GroupedResponse> responseData = this.groupedResponse;
        GroupedResponse current = responseData.getValue();
        if ((current != null ? current.campaigns : null) != null) {
            current = responseData.getValue();
            if ((current != null ? current.offers : null) != null) {
                current = responseData.getValue();
                if ((current != null ? current.surveys : null) != null) {
                    current = responseData.getValue();
                    if ((current != null ? current.config : null) != null) {
                        // merged takes the surveys first, then the offers' ads. It holds the same
                        // entity objects, so the conversion below, which runs after the copy, is
                        // visible through it.
                        ArrayList merged = new ArrayList();
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        merged.addAll(current.surveys);
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        OfferResponse offerResponse = current.offers;
                        Intrinsics.checkNotNull(offerResponse);
                        merged.addAll(offerResponse.getAds());
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        AppConfig appConfig = current.config;
                        Intrinsics.checkNotNull(appConfig);
                        final Integer multiplier = appConfig.getMultiplier();
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        AppConfig flagConfig = current.config;
                        Intrinsics.checkNotNull(flagConfig);
                        // Conversion runs only when conversionEnabled is exactly TRUE and the
                        // multiplier is above zero; otherwise every reward field is left as it
                        // was. Each pass reads the raw reward, not an earlier converted one, so a
                        // repeat call does not compound; a null reward gives null.
                        if (Intrinsics.areEqual(flagConfig.getConversionEnabled(), Boolean.TRUE) && multiplier != null && multiplier.intValue() > 0) {
                            current = responseData.getValue();
                            Intrinsics.checkNotNull(current);
                            for (SurveyEntity survey : current.surveys) {
                                String reward = survey.getReward();
                                survey.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.checkNotNull(current);
                            OfferResponse offersForOffers = current.offers;
                            Intrinsics.checkNotNull(offersForOffers);
                            // The offers' own offer and survey lists are converted too, though
                            // only its ads go into merged.
                            for (AdsEntity ad : offersForOffers.getOffers()) {
                                String reward = ad.getReward();
                                ad.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.checkNotNull(current);
                            OfferResponse offersForAds = current.offers;
                            Intrinsics.checkNotNull(offersForAds);
                            for (AdsEntity survey : offersForAds.getAds()) {
                                String reward = survey.getReward();
                                survey.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.checkNotNull(current);
                            OfferResponse offersForSurveys = current.offers;
                            Intrinsics.checkNotNull(offersForSurveys);
                            for (SurveyEntity ad : offersForSurveys.getSurveys()) {
                                String reward = ad.getReward();
                                ad.convertedReward = reward != null ? convertAmount(reward) : null;
                            }
                            current = responseData.getValue();
                            Intrinsics.checkNotNull(current);
                            for (CampaignEntity campaign : current.campaigns) {
                                String reward = campaign.getReward();
                                // Campaign rewards land in boostedPayout rather than
                                // convertedReward.
                                campaign.boostedPayout = reward != null ? convertAmount(reward) : null;
                            }
                        }
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SurveyEntity> surveyList = current.surveys;
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        OfferResponse currentOffers = current.offers;
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        ArrayList<CampaignEntity> campaignList = current.campaigns;
                        current = responseData.getValue();
                        Intrinsics.checkNotNull(current);
                        AppConfig currentConfig = current.config;
                        // A new object is set rather than the held one changed, so observers are
                        // notified and mergedSurveys, which only the constructor can set, gets its
                        // value.
                        responseData.setValue(new GroupedResponse(surveyList, currentOffers, campaignList, merged, currentConfig));
                    }
                }
            }
        }
    }

    /**
     * Multiplies a reward by the config multiplier. A plain number gives the exact product, e.g.
     * "2.5" with multiplier 4 gives "10.0". Any other text converts its last number and gets an
     * "Up to " prefix, e.g. "1-5 coins" with 4 gives "Up to 20"; text with no number gives null.
     */
    public final String convertAmount(String amount) {
        MutableLiveData<GroupedResponse> responseData = this.groupedResponse;
        String result;
        try {
            // Parsing the whole text first keeps plain numbers exact, and BigDecimal keeps the
            // input scale, so "3" times 2 gives "6" and "3.00" gives "6.00". Any parse failure,
            // such as text with letters, goes to the catch branch.
            BigDecimal inputAmount = new BigDecimal(amount);
            GroupedResponse current = responseData.getValue();
            Intrinsics.checkNotNull(current);
            AppConfig appConfig = current.config;
            Intrinsics.checkNotNull(appConfig);
            Integer multiplier = appConfig.getMultiplier();
            // Requires a config with a multiplier in the held grouped response; mergeResponses
            // checks both before calling.
            Intrinsics.checkNotNull(multiplier);
            BigDecimal factor = BigDecimal.valueOf(multiplier.intValue());
            Intrinsics.checkNotNullExpressionValue(factor, "valueOf(this.toLong())");
            BigDecimal product = inputAmount.multiply(factor);
            Intrinsics.checkNotNullExpressionValue(product, "this.multiply(other)");
            result = product.toString();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            inputAmoun\u2026    .toString()\n        }");
        } catch (Exception unused) {
            // The last number in the text counts, so "1-5 coins" gives 5 and "2.5 pts" gives 2.5.
            // Text with no number at all is not converted.
            Matcher matcher = Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(amount);
            String digits = null;
            while (matcher.find()) {
                digits = matcher.group();
            }
            if (digits == null) {
                return null;
            }
            // The pattern matches only plain digits with an optional fraction, so this parse
            // cannot fail. A minus sign is never part of a match, so "-3 pts" times 2 gives "Up to
            // 6".
            BigDecimal inputAmount = new BigDecimal(digits);
            GroupedResponse current = responseData.getValue();
            Intrinsics.checkNotNull(current);
            AppConfig appConfig = current.config;
            Intrinsics.checkNotNull(appConfig);
            Integer multiplier = appConfig.getMultiplier();
            Intrinsics.checkNotNull(multiplier);
            BigDecimal factor = BigDecimal.valueOf(multiplier.intValue());
            Intrinsics.checkNotNullExpressionValue(factor, "valueOf(this.toLong())");
            BigDecimal product = inputAmount.multiply(factor);
            Intrinsics.checkNotNullExpressionValue(product, "this.multiply(other)");
            result = "Up to " + product;
        }
        return result;
    }
}
