/*
 * Drives the loading screen's wait. The merged response decides how many of the three parts
 * (campaigns, ads, surveys) have content and stores them through three view models; each
 * stored-list observer then tells the activity that its page is ready. expectedCount is the shared
 * state: while it is -1 the list observers ignore every emission, so a page is only reported after
 * the merged response has been counted. When no part has content, the activity skips the wait and
 * opens the main screen at once.
 */
package observers;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.sysalin.ui.activities.LoadingScreenActivity;

import ads.AdsEntity;
import app.viewmodels.tasks.AdsInsertAllTask;
import app.viewmodels.tasks.CampaignViewModel;
import app.viewmodels.tasks.CampaignsInsertAllTask;
import app.viewmodels.tasks.GroupedResponse;
import app.viewmodels.tasks.OffersViewModel;
import app.viewmodels.tasks.SurveyListViewModel;
import app.viewmodels.tasks.SurveysInsertAllTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import storage.PrefsProvider;
import surveys.SurveyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The loading screen's observers; index picks which one. 1, 2 and 3 watch the stored campaigns,
 * ads and surveys and report their page (1 offers, 2 ads, 0 surveys) once the merged response has
 * set expectedCount and the stored list is not empty. 6 watches the merged response: it stores
 * the config, counts the non-empty parts and stores them.
 */
public final class IndexedObserver implements Observer<Object> {
    public final LoadingScreenActivity activity;
    public final int index;

    public IndexedObserver(LoadingScreenActivity loadingScreenActivity, int index) {
        this.activity = loadingScreenActivity;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        LoadingScreenActivity activity = this.activity;
        // Indexes 1 to 3 receive lists; every other index treats its value as the merged response.
        switch (this.index) {
            case 1:
                report(activity, 1, (List) value);
                return;
            case 2:
                report(activity, 2, (List) value);
                return;
            case 3:
                report(activity, 0, (List) value);
                return;
            default:
                GroupedResponse response = (GroupedResponse) value;
                // Every request posts a new value; only the merged one carries mergedSurveys.
                if (response == null || response.mergedSurveys == null) {
                    return;
                }
                SharedPreferences prefs = activity.prefs;
                // The config is stored as JSON under a fixed preference key before any counting,
                // so it is saved even when every part is empty.
                PrefsProvider.putString("MONLIX_APP_GLOBAL_CONFIG", new Gson().toJson(response.config), prefs);
                // Ads gather the offer part's offers and ads, and surveys gather the top-level
                // surveys plus the offer part's surveys, so each count covers both sources.
                ArrayList<AdsEntity> ads = new ArrayList<>(response.offers.getOffers());
                ads.addAll(response.offers.getAds());
                ArrayList<SurveyEntity> surveys = new ArrayList<>(response.surveys);
                surveys.addAll(response.offers.getSurveys());
                // Example: campaigns with rows, no ads and four surveys give count 2, so the
                // activity waits for two pages.
                int count = 0;
                if (!response.campaigns.isEmpty()) {
                    count++;
                }
                if (!ads.isEmpty()) {
                    count++;
                }
                if (!surveys.isEmpty()) {
                    count++;
                }
                // Set before the inserts start, so the list observers that fire after those rows
                // are stored see a value other than -1.
                activity.expectedCount = count;
                // With nothing to show, the readiness flag is set to false and no insert runs.
                if (count == 0) {
                    activity.viewModel.isReady.setValue(Boolean.FALSE);
                    activity.launchMainActivity();
                    return;
                }
                final OffersViewModel offersViewModel = (OffersViewModel) activity.mainViewModel.getValue();
                final ArrayList campaigns = response.campaigns;
                // Each insert runs in its own view model's scope, so clearing that view model
                // cancels it. All three launch even when one of the lists is empty.
                BuildersKt.launch(ViewModelKt.getViewModelScope(offersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CampaignsInsertAllTask(offersViewModel, campaigns).run(continuation));
                final SurveyListViewModel surveyListViewModel = (SurveyListViewModel) activity.adViewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(surveyListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new AdsInsertAllTask(surveyListViewModel, ads).run(continuation));
                final CampaignViewModel campaignViewModel = (CampaignViewModel) activity.updateViewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(campaignViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SurveysInsertAllTask(campaignViewModel, surveys).run(continuation));
        }
    }

    /** Reports a page once, after expectedCount is known and its stored list has rows. */
    public static void report(LoadingScreenActivity activity, int page, List list) {
        // Null or empty lists are skipped, so only a list with rows reports its page; a page
        // already in loadedFragments is not reported again.
        if (activity.expectedCount != -1 && list != null && !list.isEmpty() && !activity.loadedFragments.contains(page)) {
            activity.onFragmentLoaded(page);
        }
    }
}
