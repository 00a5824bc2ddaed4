package com.sysalin.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import basics.Unit;

import app.ui.binding2.ProgressHeaderBinding;

import collections.CollectionUtils;

import com.applovin.exoplayer2.h.l0_2;
import com.bumptech.glide.Glide;

import concurrent.FunctionThread;

import coroutines.CoroutineBuilders;

import data.OfferRepository;

import filters.OfferFilters;

import functions.Function0;

import handlers.IndexedHandler;

import helpers.GlideUtil;

import jvminternal.Intrinsics;
import jvminternal.KotlinClasses;
import jvminternal.LoadingRetryAction;

import listeners.IndexedListener;

import observers.IndexedObserver;

import storage.PrefsProvider;

import text.StringUtils;

import app.viewmodels.tasks.AdsDeleteAllTask;
import app.viewmodels.tasks.CampaignViewModel;
import app.viewmodels.tasks.CampaignsDeleteAllTask;
import app.viewmodels.tasks.OffersViewModel;
import app.viewmodels.tasks.SurveyListViewModel;
import app.viewmodels.tasks.SurveyViewModel;
import app.viewmodels.tasks.SurveysDeleteAllTask;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Splash screen that clears cached data, checks for a VPN, builds the view models and opens
 * MainActivity once the expected number of fragment loads has been reported.
 */
public final class LoadingScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public final ArrayList<Integer> loadedFragments = new ArrayList<>();
    /**
     * List sizes start at 0, so while this stays -1 no load count can match and the hand-off never
     * runs.
     */
    public int expectedCount = -1;

    public ProgressHeaderBinding binding;
    public SurveyViewModel viewModel;
    public SharedPreferences prefs;

    // Each view model uses its shared factory when present, else the activity's default factory
    public final ViewModelLazy mainViewModel = new ViewModelLazy<>(
            KotlinClasses.of(OffersViewModel.class),
            new DefaultStoreProvider(this),
            ConfigFactory.INSTANCE == null ? new DefaultFactoryProvider(this) : ConfigFactory.INSTANCE,
            new DefaultExtrasProvider(this)
    );

    /**
     * All three lazies read the same activity ViewModelStore, so each view model class is built
     * once and kept across configuration changes.
     */
    public final ViewModelLazy adViewModel = new ViewModelLazy<>(
            KotlinClasses.of(SurveyListViewModel.class),
            new FallbackStoreProvider(this),
            DefaultAppConfigFactory.INSTANCE == null ? new FallbackFactoryProvider(this) : DefaultAppConfigFactory.INSTANCE,
            new FallbackExtrasProvider(this)
    );

    public final ViewModelLazy updateViewModel = new ViewModelLazy<>(
            KotlinClasses.of(CampaignViewModel.class),
            new ThirdStoreProvider(this),
            ReceiverConfigFactory.INSTANCE == null ? new ThirdFactoryProvider(this) : ReceiverConfigFactory.INSTANCE,
            new ThirdExtrasProvider(this)
    );

    public boolean launched;

    /**
     * Passes the loaded fragment types in arrival order, then finishes so Back does not return to
     * this screen.
     */
    public final void launchMainActivity() {
        // Stops a second launch once finish() has already run.
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AVAILABLE_FRAGMENTS", CollectionUtils.toIntArray(this.loadedFragments));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Duplicate types are counted too. The test is an exact match, so a count that jumps past
     * expectedCount never triggers the launch.
     */
    public final void onFragmentLoaded(int fragmentType) {
        loadedFragments.add(fragmentType);

        if (loadedFragments.size() == expectedCount) {
            SurveyViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.isReady.setValue(Boolean.FALSE);
            launchMainActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears Glide's disk cache; it runs only through glideClearerThread below, never on the
        // main thread.
        final class DiskCacheClearer extends LoadingRetryAction implements Function0 {
            public DiskCacheClearer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Glide glide = Glide.get(LoadingScreenActivity.this.getApplicationContext());
                char[] charTable = GlideUtil.CHAR_TABLE;
                // the disk cache may only be cleared off the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.engine.diskCacheProvider.getDiskCache().clear();
                return Unit.INSTANCE;
            }
        }

        FunctionThread glideClearerThread = new FunctionThread(new DiskCacheClearer());

        // Nothing in onCreate waits for this clear to finish.
        glideClearerThread.start();

        OffersViewModel offersViewModel = (OffersViewModel) mainViewModel.getValue();
        // The three delete-all tasks start before any observer is attached, and none of them is
        // awaited.
        CoroutineBuilders.launch(com.vungle.warren.utility.e_2.x(offersViewModel), null, new AdsDeleteAllTask(offersViewModel, null), 3);
        SurveyListViewModel surveyListViewModel = (SurveyListViewModel) adViewModel.getValue();
        CoroutineBuilders.launch(com.vungle.warren.utility.e_2.x(surveyListViewModel), null, new SurveysDeleteAllTask(surveyListViewModel, null), 3);
        CampaignViewModel campaignViewModel = (CampaignViewModel) updateViewModel.getValue();
        CoroutineBuilders.launch(com.vungle.warren.utility.e_2.x(campaignViewModel), null, new CampaignsDeleteAllTask(campaignViewModel, null), 3);

        ViewDataBinding bind = androidx.databinding.d_2.c(com.zendetec.point.R.layout.monlix_loading_screen, this);
        Intrinsics.checkNotNullExpressionValue(bind, "setContentView(this, R.l…ut.monlix_loading_screen)");
        binding = (ProgressHeaderBinding) bind;
        binding.setLifecycleOwner(this);

        prefs = PrefsProvider.getPreferences(this);
        // The stored global config is overwritten before the repository is loaded from the same
        // preferences.
        PrefsProvider.putString("MONLIX_APP_GLOBAL_CONFIG", "", prefs);
        SharedPreferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        OfferRepository repository = PrefsProvider.loadRepository(preferences);

        // a tunnel or point-to-point interface counts as an active VPN
        String ifName = "";
        // Stays false when listing interfaces throws; the SocketException is only printed.
        boolean vpnStatus = false;
        try {
            for (Object obj : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                NetworkInterface next = (NetworkInterface) obj;
                if (next.isUp()) {
                    ifName = next.getName();
                    Intrinsics.checkNotNullExpressionValue(ifName, "networkInterface.getName()");
                }
                Log.d("DEBUG", "IFACE NAME: " + ifName);
                // The first matching name ends the scan.
                if (StringUtils.startsWith(ifName, "tun")
                        || StringUtils.startsWith(ifName, "ppp")
                        || StringUtils.startsWith(ifName, "pptp")) {
                    vpnStatus = true;
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String[] filters = OfferFilters.FILTERS;
        // The VPN flag is read only here. On recreation ViewModelProvider returns the
        // SurveyViewModel already in the store, and the factory with its new flag is not used.
        SurveyViewModel localViewModel = new ViewModelProvider(this, new LoadingViewModelFactory(repository, this, vpnStatus))
                .get(SurveyViewModel.class);
        viewModel = localViewModel;

        ProgressHeaderBinding binding1 = this.binding;
        if (binding1 != null) {
            binding1.setState(localViewModel);
            ((OffersViewModel) mainViewModel.getValue()).liveOffers.observe(this, new l0_2(this, 1));
            ((SurveyListViewModel) adViewModel.getValue()).liveState.observe(this, new IndexedHandler(this, 2));
            ((CampaignViewModel) updateViewModel.getValue()).liveState.observe(this, new IndexedListener(this, 3));
            SurveyViewModel surveyViewModel = viewModel;
            if (surveyViewModel != null) {
                surveyViewModel.groupedResponse.observe(this, new IndexedObserver(this, 6));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Finishes this screen when the end-activity broadcast arrives; any other action is ignored.
     */
    public final BroadcastReceiver endReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual(intent.getAction(), "MONLIX_END_ACTIVITY_EVENT")) {
                LoadingScreenActivity.this.finish();
            }
        }
    };

    @Override
    public final void onPause() {
        // The receiver is registered only between onResume and onPause. Unregistering one that was
        // never registered throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(endReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("MONLIX_END_ACTIVITY_EVENT");
        registerReceiver(endReceiver, filter);
    }
}
