/*
 * Builds the language dialog once in onCreate and fills it each time it opens. showLanguages shows
 * the dialog, requests the languages, keeps the returned list in languages, and hands the same
 * response to RowsCallback to draw the rows. A tapped row's tag is its index in that list, and
 * selectLanguage uses it to find the language code to store.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.RowAdapter;
import app.ui.RowsCallback;
import app.ui.textfield.ActionClickListener;
import model.ContentItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.Preferences;

/**
 * Settings: the app language (a dialog listing the backend's languages; the choice is kept in
 * the "lang" preference that the main screen applies) and About.
 */
public class SettingActivity extends AppCompatActivity {

    public Activity activity;

    public Dialog dialog;

    public RowAdapter adapter;

    /**
     * Replaced wholesale by every response. Row positions index into it, so it must hold the same
     * items in the same order as the rows.
     */
    public List<ContentItem> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.activity = this;
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.about).setOnClickListener(new ActionClickListener(this, 20));

        // One dialog instance serves every opening, and its list keeps the last rows until the
        // next response arrives.
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_language);
        // Set after setContentView, so the dialog spans the screen width and wraps its height.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = this.dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        // The tapped view's tag is read as an Integer row position, so the adapter must tag each
        // row that way.
        this.adapter.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.selectLanguage((Integer) view.getTag());
            }
        };
        rv.setAdapter(this.adapter);
        this.dialog.findViewById(R.id.close).setOnClickListener(new ClickDispatcher(this, 12));
        findViewById(R.id.language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.showLanguages();
            }
        });
    }

    public final void showLanguages() {
        // Shown before the request, so the dialog shows its old rows, or none, until the response
        // is drawn.
        this.dialog.show();
        final RowsCallback rows = new RowsCallback(this.dialog.getWindow().getDecorView(), this.adapter, 5);
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getLanguages().enqueue(new Callback<List<ContentItem>>() {
            @Override
            public void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {
                // A null body resets the list to empty instead of keeping languages from an
                // earlier load.
                SettingActivity.this.languages = response.body() != null ? response.body() : new ArrayList<ContentItem>();
                // The rows are drawn from this same response after languages has been updated, so
                // a tap on a new row finds its entry.
                rows.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<List<ContentItem>> call, Throwable t) {
                // On failure, languages keeps its previous contents.
                rows.onFailure(call, t);
            }
        });
    }

    public final void selectLanguage(int position) {
        // Only the code is stored and the screen is not recreated, so the new language takes
        // effect where the "lang" preference is next read.
        new Preferences(this.activity).putString(this.languages.get(position).getCode(), "lang");
        this.dialog.dismiss();
    }
}
