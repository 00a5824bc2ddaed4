/*
 * Builds on PlayTimeActivity's setUp and setUpList, which supply the list fields items, adapter
 * and empty, and adds a second grid of games of its own. Two independent requests fill the two
 * lists through FunGameCallback. onReward, overridden from the base, reuses a single result
 * dialog.
 */
package com.zendetec.point.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.FunGameCallback;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import model.OfferItem;

import playtime.PlayTimeActivity;

import ui.home.GameAdapter;

/**
 * Play time: the games of funGame/game/20 (a tap opens the game, CustomGame) and the web games of
 * funGame/playtime/20. A web game opens in the play panel, and playing it for its time earns its
 * reward, shown in a dialog (ClickDispatcher kind 8 closes it). Back (ActionClickListener branch
 * 16) first closes an open web game.
 */
public class PlayTime extends PlayTimeActivity {
    public Dialog dialog;
    public TextView dialogMessage;
    /**
     * Owned by this screen and shared with gameAdapter, so changes the callback makes to it show
     * in the grid.
     */
    public final List<OfferItem> games = new ArrayList<>();
    public GameAdapter gameAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_play_time, R.string.earn_play_time, new ActionClickListener(this, 16));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_earn_result, null, false);
        this.dialogMessage = (TextView) dialogView.findViewById(R.id.resultMessage);
        dialogView.findViewById(R.id.resultOk).setOnClickListener(new ClickDispatcher(this, 8));
        // Built once here and reused, so each reward only changes the message text before showing
        // the dialog.
        this.dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        this.gameAdapter = new GameAdapter(this, this.games);
        RecyclerView grid = (RecyclerView) findViewById(R.id.gameGrid);
        // Three columns per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(this.gameAdapter);
        // Both requests are given the same empty view from the base class. How the two callbacks
        // share it is up to FunGameCallback.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunGame("game", "20").enqueue(new FunGameCallback(this.empty, this.games, this.gameAdapter));
        // Runs before the second request because that call passes this.items and this.adapter, and
        // reads them at that moment.
        setUpList(R.id.playList);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunGame("playtime", "20").enqueue(new FunGameCallback(this.empty, this.items, this.adapter));
    }

    @Override
    public final void onReward(boolean success, String message) {
        // The same dialog is shown whether success is true or false; only the message tells the
        // two apart.
        this.dialogMessage.setText(message);
        this.dialog.show();
    }
}
