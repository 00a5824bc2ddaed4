/*
 * Fetches the list of offerwalls once in onCreate into the offerwalls list, which OfferwallAdapter
 * reads directly, and opens whichever one is tapped according to its type. Survey types start
 * their own SDK screens. The in-app offerwall goes through OfferwallNavigator, whose callback
 * starts LoadingScreenActivity when dispatched and shows SDK events as toasts. The empty view
 * shows when the request fails or returns no entries.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtarel.sdk.SurveysWelcomeActivity;
import com.sysalin.service.localDb.OfferDatabase;
import com.sysalin.ui.activities.LoadingScreenActivity;
import com.zendetec.point.R;
import com.zendetec.point.offerwall.O_Pollfish;

import java.util.ArrayList;
import java.util.List;

import app.calnovex.CalnoVexLauncher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;
import core.SdkConfig;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import model.FunOfferwallsResponse;
import offerwall.OfferwallEvent;
import offerwall.OfferwallListener;
import offerwall.OfferwallNavigator;
import reporting.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.PrefsProvider;
import util.Preferences;

/**
 * Offerwall hub: lists the offerwalls of the app's backend (funOfferwalls/offerwall). Opening the
 * in-app offerwall (type "offerwall") hands it the user and the offerwall's api key through its
 * preferences, opens its database and starts its loading screen. The FAQ icon shows the offerwall
 * FAQ (ActionClickListener branch 13).
 */
public class OfferwallActivity extends AppCompatActivity {

    /** The hub's side of the offer-wall SDK's router (offerwall.OfferwallNavigator). */
    public interface OfferwallCallback extends OfferwallListener {
    }

    /**
     * Shared with the adapter, which binds and counts straight from this list. It is filled only
     * by the list reply, so the list shows nothing until then.
     */
    public final List<FunOfferwallsResponse.Offerwall> offerwalls = new ArrayList<>();
    public OfferwallAdapter adapter;
    /**
     * Built in onCreate before any tap, because openOfferwall sends its request through it.
     */
    public OfferwallNavigator navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offerwall);
        findViewById(R.id.offerwallBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfferwallActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.offerwallFaq).setOnClickListener(new ActionClickListener(this, 13));
        // The offer-wall SDK's router: it shows the in-app offerwall once the SDK is ready.
        this.navigator = new OfferwallNavigator(new OfferwallCallback() {
            @Override
            public void dispatch() {
                // Called by the navigator to show the offerwall; LoadingScreenActivity starts on
                // top of the hub.
                OfferwallActivity.this.startActivity(new Intent(OfferwallActivity.this, LoadingScreenActivity.class));
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onEvent(OfferwallEvent event) {
                // SDK events appear as long toasts showing their message.
                Toast.makeText(OfferwallActivity.this, event.message, Toast.LENGTH_LONG).show();
            }
        });
        this.adapter = new OfferwallAdapter(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.offerwallList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        final View empty = findViewById(R.id.offerwallEmpty);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunOfferwalls("offerwall").enqueue(new Callback<FunOfferwallsResponse>() {
            @Override
            public void onResponse(Call<FunOfferwallsResponse> call, Response<FunOfferwallsResponse> response) {
                FunOfferwallsResponse body = response.body();
                if (body != null && body.getData() != null) {
                    // A null body or null data leaves the list unchanged, but the adapter is still
                    // notified and the empty view updated below.
                    OfferwallActivity.this.offerwalls.addAll(body.getData());
                }
                OfferwallActivity.this.adapter.notifyDataSetChanged();
                // Visible when no offerwall came back, for example when the reply has empty data.
                empty.setVisibility(OfferwallActivity.this.offerwalls.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<FunOfferwallsResponse> call, Throwable t) {
                // On a failed request the list stays empty and only the empty view appears.
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens one listed offerwall: the survey profile ("survey_profile"), the web survey wall
     * ("survey_wall"), the survey ads ("survey_ads") or the in-app offerwall ("offerwall", through
     * the offer-wall SDK's navigator); other kinds are opened by their own screens.
     */
    public final void openOfferwall(FunOfferwallsResponse.Offerwall offerwall) {
        // Types are matched exactly and in this order. An offerwall with a null type, or a type
        // not named here, opens nothing.
        if ("survey_profile".equals(offerwall.getType())) {
            openSurveyProfile();
            return;
        }
        if ("survey_wall".equals(offerwall.getType())) {
            openSurveyWall();
            return;
        }
        if ("survey_ads".equals(offerwall.getType())) {
            // The survey ads screen receives only this offerwall's api key, passed as an extra.
            startActivity(new Intent(this, O_Pollfish.class).putExtra(O_Pollfish.EXTRA_API_KEY, offerwall.getApiKey()));
            return;
        }
        if (!"offerwall".equals(offerwall.getType())) {
            return;
        }
        Preferences user = new Preferences(this);
        SharedPreferences prefs = PrefsProvider.getPreferences(this);
        // The SDK's preferences get the api key, user id and token before the request. apply
        // stores them in memory at once and writes them to disk in the background.
        prefs.edit()
                .putString("MONLIX_API_KEY", offerwall.getApiKey())
                .putString("MONLIX_USER_ID", user.getUserId())
                .putString("MONLIX_TOKEN", user.getString("token"))
                .apply();
        // The offer database is created with an IO-dispatched supervisor scope before the request,
        // so a failing child job in that scope does not cancel the others.
        OfferDatabase.provider.getInstance(this, CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
        // The same api key, user id and token are also passed as credentials to the navigator's
        // request.
        Credentials.CredentialsBuilder credentials = new Credentials.CredentialsBuilder(offerwall.getApiKey());
        credentials.userId = user.getUserId();
        credentials.securityToken = user.getString("token");
        this.navigator.request(this, new Credentials(credentials));
    }

    /** The survey-profile SDK's welcome screen, for the signed-in user, with the hub's callbacks. */
    public final void openSurveyProfile() {
        SdkConfig config = SdkConfig.getInstance();
        // The SDK is initialised with the activity and the user id before its listeners are set
        // and its welcome screen starts.
        config.init(this, new Preferences(this).getUserId());
        // The toasts use the application context, so these listeners hold no reference to this
        // activity.
        final android.content.Context app = getApplicationContext();
        config.onLoadListener = () -> Log.d("Surveys", "surveys loaded");
        config.onShowListener = () -> Log.d("Surveys", "surveys shown");
        config.onDismissListener = () -> Log.d("Surveys", "surveys closed");
        config.onRewardListener = () -> Toast.makeText(app, R.string.surveys_reward_received, Toast.LENGTH_LONG).show();
        config.onErrorListener = () -> Toast.makeText(app, R.string.surveys_wall_error, Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, SurveysWelcomeActivity.class));
    }

    /** The web survey wall, for the signed-in user, with the app's wall token and the wall's API. */
    public final void openSurveyWall() {
        // These are static fields on the launcher, set anew on every open so that start sees the
        // current user. A later call overwrites them.
        CalnoVexLauncher.appToken = getString(R.string.calnovex_app_token);
        CalnoVexLauncher.userId = new Preferences(this).getUserId();
        CalnoVexLauncher.sdk = new b.c_2(getString(R.string.calnovex_api_url));
        CalnoVexLauncher.start(this);
    }

    public static final class OfferwallAdapter extends RecyclerView.Adapter<OfferwallAdapter.OfferwallHolder> {
        public final OfferwallActivity activity;

        public OfferwallAdapter(OfferwallActivity activity) {
            this.activity = activity;
        }

        @Override
        public final OfferwallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfferwallHolder(utils.PrefsProvider.inflate(parent, R.layout.item_offerwall, false));
        }

        @Override
        public final void onBindViewHolder(OfferwallHolder holder, int position) {
            final FunOfferwallsResponse.Offerwall offerwall = this.activity.offerwalls.get(position);
            holder.name.setText(offerwall.getTitle());
            holder.description.setText(offerwall.getDescription());
            // The placeholder shows while the image loads.
            Glide.with(holder.itemView.getContext()).load(offerwall.getImage()).placeholder(R.drawable.monlix_placeholder).into(holder.image);
            // The listener is set on every bind and captures this position's entry, so a recycled
            // row never opens the offerwall it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OfferwallAdapter.this.activity.openOfferwall(offerwall);
                }
            });
        }

        @Override
        public final int getItemCount() {
            // The count stays zero until the list reply arrives.
            return this.activity.offerwalls.size();
        }

        /**
         * Looks up the row's views once, so binding does not search the layout again.
         */
        public static final class OfferwallHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView name;
            public final TextView description;

            public OfferwallHolder(View view) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.offerwallImage);
                this.name = (TextView) view.findViewById(R.id.offerwallName);
                this.description = (TextView) view.findViewById(R.id.offerwallDescription);
            }
        }
    }
}
