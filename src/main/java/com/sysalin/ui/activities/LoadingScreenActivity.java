/*
 * Startup screen that clears cached data, checks whether a tunnel-style network interface is up,
 * and then opens MainActivity once enough loaded types have been reported. onCreate starts a
 * background Glide disk-cache wipe, runs delete-all tasks on three lazily built view models, binds
 * the layout, loads an OfferRepository from preferences and builds a LoadingViewModel carrying the
 * VPN flag. It then attaches lifecycle-bound observers to the three view models and the
 * LoadingViewModel. onFragmentLoaded collects reported types until their count equals
 * expectedCount, then starts MainActivity with that list. A broadcast receiver, live only between
 * onResume and onPause, lets the app close this screen.
 */
package com.sysalin.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import app.ui.binding2.ProgressHeaderBinding;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;

import kotlin.concurrent.ThreadsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import data.OfferRepository;

import common.OfferFilters;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.IndexedObserver;

import storage.PrefsProvider;

import kotlin.text.StringsKt;

import app.viewmodels.tasks.AdsDeleteAllTask;
import app.viewmodels.tasks.CampaignViewModel;
import app.viewmodels.tasks.CampaignsDeleteAllTask;
import app.viewmodels.tasks.OffersViewModel;
import app.viewmodels.tasks.SurveyListViewModel;
import app.viewmodels.tasks.LoadingViewModel;
import app.viewmodels.tasks.SurveysDeleteAllTask;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

public final class LoadingScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Types passed to onFragmentLoaded, in arrival order; duplicates are kept and counted, and the
     * whole list is sent to MainActivity as an int array.
     */
    public final ArrayList<Integer> loadedFragments = new ArrayList<>();
    /**
     * Number of reports that triggers the launch. A list size can never equal -1, so nothing
     * launches until this holds a non-negative value; the test is an exact match, so it fires once
     * as the size passes it.
     */
    public int expectedCount = -1;

    /**
     * These three are set in onCreate; where the code reads binding, viewModel or prefs as null it
     * throws UninitializedPropertyAccessException naming the field.
     */
    public ProgressHeaderBinding binding;
    public LoadingViewModel viewModel;
    public SharedPreferences prefs;

    // Each view model uses its shared factory when present, else the activity's default factory
    public final ViewModelLazy mainViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(OffersViewModel.class),
            new DefaultStoreProvider(this),
            ConfigFactory.INSTANCE == null ? new DefaultFactoryProvider(this) : ConfigFactory.INSTANCE,
            new DefaultExtrasProvider(this)
    );

    /**
     * Each holder builds its view model on the first getValue, which must come after onCreate
     * starts because the store provider needs an attached activity; later calls return the same
     * instance.
     */
    public final ViewModelLazy adViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SurveyListViewModel.class),
            new FallbackStoreProvider(this),
            DefaultAppConfigFactory.INSTANCE == null ? new FallbackFactoryProvider(this) : DefaultAppConfigFactory.INSTANCE,
            new FallbackExtrasProvider(this)
    );

    public final ViewModelLazy updateViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(CampaignViewModel.class),
            new ThirdStoreProvider(this),
            ReceiverConfigFactory.INSTANCE == null ? new ThirdFactoryProvider(this) : ReceiverConfigFactory.INSTANCE,
            new ThirdExtrasProvider(this)
    );

    public boolean launched;

    /**
     * The isFinishing guard stops a screen that is already closing, through the end broadcast or
     * an earlier launch, from starting MainActivity again; finish then removes this screen so Back
     * does not return to it.
     */
    public final void launchMainActivity() {
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AVAILABLE_FRAGMENTS", CollectionsKt.toIntArray(this.loadedFragments));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Example: with expectedCount 3, reports 1, 2, 3 launch on the third call; reports 1, 1, 2
     * launch too, because duplicates count, and a fourth report finds size 4 and does nothing.
     */
    public final void onFragmentLoaded(int fragmentType) {
        loadedFragments.add(fragmentType);

        if (loadedFragments.size() == expectedCount) {
            LoadingViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // isReady is set to false on the LoadingViewModel before MainActivity is started,
            // while this screen is still showing.
            viewModel.isReady.setValue(Boolean.FALSE);
            launchMainActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on its own worker thread so the disk I/O stays off the main thread; Glide is
        // obtained from the application context, not from this activity.
        final class DiskCacheClearer extends Lambda implements Function0 {
            public DiskCacheClearer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Glide glide = Glide.get(LoadingScreenActivity.this.getApplicationContext());
                // the disk cache may only be cleared off the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.clearDiskCache();
                return Unit.INSTANCE;
            }
        }

        // With start false, daemon false and priority -1, Kotlin's thread helper builds an
        // ordinary unstarted thread with default name and priority; it is started on the next
        // line, and onCreate does not wait for it.
        Thread glideClearerThread = ThreadsKt.thread(false, false, null, null, -1, new DiskCacheClearer());

        glideClearerThread.start();

        // The first getValue creates OffersViewModel through its providers; the task runs as a
        // coroutine in that view model's scope, so it is cancelled if the view model is cleared,
        // and onCreate does not wait for it.
        OffersViewModel offersViewModel = (OffersViewModel) mainViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(offersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CampaignsDeleteAllTask(offersViewModel).run(continuation));
        // Same pattern for SurveyListViewModel with AdsDeleteAllTask, and next for
        // CampaignViewModel with SurveysDeleteAllTask; the three tasks are launched independently
        // with no order between them.
        SurveyListViewModel surveyListViewModel = (SurveyListViewModel) adViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(surveyListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdsDeleteAllTask(surveyListViewModel).run(continuation));
        CampaignViewModel campaignViewModel = (CampaignViewModel) updateViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(campaignViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SurveysDeleteAllTask(campaignViewModel).run(continuation));

        // Inflates the layout and sets it as the content view; the result is cast to
        // ProgressHeaderBinding, so the layout must produce that binding type or the cast throws
        // ClassCastException.
        ViewDataBinding bind = DataBindingUtil.setContentView(this, com.zendetec.point.R.layout.monlix_loading_screen);
        Intrinsics.checkNotNullExpressionValue(bind, "setContentView(this, R.l…ut.monlix_loading_screen)");
        binding = (ProgressHeaderBinding) bind;
        // Lets LiveData used in the layout's expressions update the views while this activity is
        // active.
        binding.setLifecycleOwner(this);

        prefs = PrefsProvider.getPreferences(this);
        // PrefsProvider.putString is called with an empty string for this key before
        // loadRepository reads the same preferences, so any effect of that call comes first.
        PrefsProvider.putString("MONLIX_APP_GLOBAL_CONFIG", "", prefs);
        SharedPreferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        OfferRepository repository = PrefsProvider.loadRepository(preferences);

        // a tunnel or point-to-point interface counts as an active VPN
        String ifName = "";
        // Stays false when no interface name matches or when listing the interfaces throws
        // SocketException.
        boolean vpnStatus = false;
        try {
            // Stops at the first match. Example: lo, wlan0 and tun0, all up, set the flag at tun0;
            // the prefix test is case-sensitive, so a name such as TUN0 would not match.
            for (Object obj : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                NetworkInterface next = (NetworkInterface) obj;
                if (next.isUp()) {
                    ifName = next.getName();
                    Intrinsics.checkNotNullExpressionValue(ifName, "networkInterface.getName()");
                }
                Log.d("DEBUG", "IFACE NAME: " + ifName);
                if (StringsKt.startsWith(ifName, "tun", false)
                        || StringsKt.startsWith(ifName, "ppp", false)
                        || StringsKt.startsWith(ifName, "pptp", false)) {
                    vpnStatus = true;
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String[] filters = OfferFilters.FILTERS;
        // The VPN flag is read only here. On recreation ViewModelProvider returns the
        // LoadingViewModel already in the store, and the factory with its new flag is not used.
        LoadingViewModel localViewModel = new ViewModelProvider(this, new LoadingViewModelFactory(repository, this, vpnStatus))
                .get(LoadingViewModel.class);
        // Stored in the field read by onFragmentLoaded and by the observer setup below.
        viewModel = localViewModel;

        ProgressHeaderBinding binding1 = this.binding;
        if (binding1 != null) {
            // Gives the layout the LoadingViewModel as its state, then attaches an IndexedObserver
            // with a distinct number to each LiveData; each observation is tied to this activity's
            // lifecycle, so delivery pauses while it is stopped and ends when it is destroyed.
            binding1.setState(localViewModel);
            ((OffersViewModel) mainViewModel.getValue()).liveOffers.observe(this, new IndexedObserver(this, 1));
            ((SurveyListViewModel) adViewModel.getValue()).liveState.observe(this, new IndexedObserver(this, 2));
            ((CampaignViewModel) updateViewModel.getValue()).liveState.observe(this, new IndexedObserver(this, 3));
            LoadingViewModel loadingViewModel = viewModel;
            if (loadingViewModel != null) {
                loadingViewModel.groupedResponse.observe(this, new IndexedObserver(this, 6));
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
     * Finishes this screen when the end broadcast arrives; the action is compared again even
     * though the filter set in onResume already admits only that action.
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
        // Unregistered here and registered again in onResume, so the receiver is live only while
        // this screen is in the foreground and misses broadcasts sent while paused; the pairing
        // matters because unregistering a receiver that is not registered throws.
        unregisterReceiver(endReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("MONLIX_END_ACTIVITY_EVENT");
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED so
        // broadcasts from other apps are not delivered; older versions lack that flag and use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(endReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(endReceiver, filter);
        }
    }
}
