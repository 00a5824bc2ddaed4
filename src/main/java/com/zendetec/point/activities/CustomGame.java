/*
 * Turns the intent extras into a game screen: the background through ItemListAdapter.loadImage, a
 * looping idle animation, and a play button. Play disables itself, clears the last result, runs
 * the play animation once and claims the reward; FunRewardCallback then calls onReward, which
 * shows the message and enables play again. gameId and animPlay are read once from the intent and
 * reused for every play.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.network2.ApiService;
import app.network2.RetrofitProvider;

import callbacks.FunRewardCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.zendetec.point.R;

import ui.home.ItemListAdapter;

/**
 * A game of the games grid (extras title, background, id, anim_off, anim_play from
 * ui.home.GameAdapter): its background, its idle animation, and play, which runs the play
 * animation and claims the game's reward (funrewards/{id}).
 */
public class CustomGame extends AppCompatActivity implements FunRewardCallback.Listener {
    public String gameId;
    public String animPlay;
    public LottieAnimationView animation;
    public TextView resultText;
    public AppCompatButton playButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_game);
        Intent intent = getIntent();
        this.gameId = intent.getStringExtra("id");
        this.animPlay = intent.getStringExtra("anim_play");
        ((TextView) findViewById(R.id.headerTitle)).setText(intent.getStringExtra("title"));
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomGame.this.onBackPressed();
            }
        });
        this.animation = (LottieAnimationView) findViewById(R.id.gameAnimation);
        // An empty failure listener replaces Lottie's default, which can throw on a failed load,
        // so a missing or broken animation leaves the view as it is instead of crashing.
        this.animation.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
            }
        });
        this.resultText = (TextView) findViewById(R.id.gameResult);
        this.playButton = (AppCompatButton) findViewById(R.id.gamePlay);
        ItemListAdapter.loadImage(this, intent.getStringExtra("background"), (ImageView) findViewById(R.id.gameBackground));
        showAnimation(intent.getStringExtra("anim_off"), true);
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomGame game = CustomGame.this;
                // Disabled until onReward, so each play sends only one claim.
                game.playButton.setEnabled(false);
                game.resultText.setText("");
                game.showAnimation(game.animPlay, false);
                RetrofitProvider.getRetrofit(game).create(ApiService.class).getFunRewards(game.gameId).enqueue(new FunRewardCallback(game, game));
            }
        });
    }

    public final void showAnimation(String name, boolean loop) {
        // A missing animation name is skipped, leaving whatever animation is already playing.
        if (name == null || name.isEmpty()) {
            return;
        }
        // The name is resolved to a full address through ItemListAdapter.imageUrl, the same way
        // item images are.
        this.animation.setAnimationFromUrl(ItemListAdapter.imageUrl(this, name));
        // A repeat count of -1 is Lottie's infinite repeat, so the idle animation loops and the
        // play animation runs once.
        this.animation.setRepeatCount(loop ? -1 : 0);
        this.animation.playAnimation();
    }

    @Override
    public final void onReward(boolean success, String message) {
        // The message is shown whatever success says.
        this.resultText.setText(message);
        this.playButton.setEnabled(true);
    }
}
