/*
 * Shows the survey list and reports its life cycle to SdkConfig. onCreate binds the views and the
 * adapter. onResume reports the resume and calls load, which asks SurveysApi for the user's
 * surveys. On success it fills three parallel lists that SurveyAdapter reads by the same index:
 * SurveyInfo, title and url. On failure it shows an error text. Coming back from a survey runs
 * load again, so the list and the reward count are fetched fresh. onDestroy reports the dismissal
 * only when the activity is finishing.
 */
package com.ixtarel.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.surveys.SurveyInfo;

import core.SdkConfig;
import core.SurveysApi;

/**
 * The survey wall: the surveys the SDK's backend finds for the user's profile. A survey opens in
 * the browser; the list is asked for again on each return, and each reward the backend reports
 * for a finished survey goes to the publisher.
 */
public class SurveysOfferWallActivity extends AppCompatActivity {
    /**
     * The three lists are kept in step: the item at an index in each belongs to the same survey,
     * and showSurveys clears and refills them together.
     */
    public final List<SurveyInfo> surveys = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<String> urls = new ArrayList<>();

    public TextView header;
    public ProgressBar progressBar;
    public TextView message;
    public RecyclerView list;
    public SurveyAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_offer_wall_activity);
        try {
            // Without an action bar the getter returns null, and the resulting exception is caught
            // so the screen still opens.
            getSupportActionBar().hide();
        } catch (Exception e) { /* no action bar */ }
        header = findViewById(R.id.surveys_wall_header);
        progressBar = findViewById(R.id.surveys_wall_progress);
        message = findViewById(R.id.surveys_wall_message);
        list = findViewById(R.id.surveys_wall_list);
        header.setBackgroundColor(SdkConfig.getInstance().primaryColor);
        adapter = new SurveyAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reported on every resume, including the return from a survey, before the list is asked
        // for again.
        SdkConfig.getInstance().onActivityResumed();
        load();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is only being recreated, e.g. on rotation, so
        // onDismissed runs only when the wall is really left.
        if (isFinishing()) {
            SdkConfig.getInstance().onDismissed();
        }
    }

    public final void load() {
        progressBar.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
        // The user id is URL-encoded so characters such as & or spaces cannot break the query
        // string.
        SurveysApi.get("api/surveys?user_id=" + Uri.encode(SdkConfig.getInstance().userId), new SurveysApi.Callback() {
            @Override
            public void onSuccess(JSONObject body) {
                showSurveys(body);
            }

            @Override
            public void onFailure() {
                // The list keeps whatever it showed before; only the spinner goes and the error
                // text appears.
                progressBar.setVisibility(View.GONE);
                message.setText(R.string.surveys_wall_error);
                message.setVisibility(View.VISIBLE);
                SdkConfig.getInstance().onFailed();
            }
        });
    }

    public final void showSurveys(JSONObject body) {
        surveys.clear();
        titles.clear();
        urls.clear();
        // A missing or non-array "surveys" value gives null, and the loop then runs zero times,
        // which leads to the empty message.
        JSONArray array = body.optJSONArray("surveys");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject survey = array.optJSONObject(i);
            // Numbers go through optInt below, so an absent or null field stays null instead of 0;
            // the two text fields also fall back to null.
            surveys.add(new SurveyInfo(optInt(survey, "cpa"), optInt(survey, "ir"), optInt(survey, "loi"),
                    survey.optString("class", null), survey.optString("reward_name", null),
                    optInt(survey, "reward_value"), optInt(survey, "remaining")));
            // A missing title or url falls back to an empty string, which is what optString does
            // without a fallback.
            titles.add(survey.optString("title"));
            urls.add(survey.optString("url"));
        }
        // All rows are redrawn, since the three lists were replaced at once.
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        if (surveys.isEmpty()) {
            message.setText(R.string.surveys_wall_empty);
            message.setVisibility(View.VISIBLE);
        }
        // onLoaded is reported even when no surveys came back.
        SdkConfig config = SdkConfig.getInstance();
        config.onLoaded();
        // The body's "rewards" count becomes that many onRewarded calls, e.g. 3 gives three calls;
        // an absent, zero or negative value gives none.
        for (int i = body.optInt("rewards"); i > 0; i--) {
            config.onRewarded();
        }
    }

    /**
     * Returns null for an absent or null field, e.g. {"loi":null} gives null and {"loi":12} gives
     * 12, where optInt alone would give 0 for both missing cases.
     */
    public static Integer optInt(JSONObject object, String name) {
        return object.has(name) && !object.isNull(name) ? object.optInt(name) : null;
    }

    public final void openSurvey(int position) {
        // getAdapterPosition gives a negative value while a row has no position, e.g. during a
        // list update, and such a tap is ignored.
        if (position < 0) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position))));
    }

    /** One row a survey: its title, its reward and its length. */
    public static final class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {
        /**
         * Reads the activity's three lists directly, so its size and rows always follow the latest
         * showSurveys.
         */
        public final SurveysOfferWallActivity activity;

        public SurveyAdapter(SurveysOfferWallActivity activity) {
            this.activity = activity;
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.surveys_wall_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            SurveyInfo survey = this.activity.surveys.get(position);
            holder.title.setText(this.activity.titles.get(position));
            // A null reward value or length shows 0, and a null reward name shows nothing, so rows
            // with partial data still render.
            holder.reward.setText(this.activity.getString(R.string.surveys_wall_reward,
                    survey.rewardValue == null ? 0 : survey.rewardValue, survey.rewardName == null ? "" : survey.rewardName));
            holder.reward.setTextColor(SdkConfig.getInstance().accentColor);
            holder.length.setText(this.activity.getString(R.string.surveys_wall_length,
                    survey.lengthOfInterview == null ? 0 : survey.lengthOfInterview));
            // The position is read when the row is tapped, not when it is bound, so a row that
            // moved since binding still opens its own survey.
            holder.itemView.setOnClickListener(view -> this.activity.openSurvey(holder.getAdapterPosition()));
        }

        @Override
        public final int getItemCount() {
            return this.activity.surveys.size();
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView reward;
            public final TextView length;

            public ViewHolder(View view) {
                super(view);
                this.title = view.findViewById(R.id.survey_title);
                this.reward = view.findViewById(R.id.survey_reward);
                this.length = view.findViewById(R.id.survey_length);
            }
        }
    }
}
