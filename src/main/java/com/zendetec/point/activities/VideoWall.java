/*
 * Builds on PlayTimeActivity. setUp and setUpList prepare the inherited screen, list, items,
 * adapter and empty state. This class only fills them from the video wall request and writes the
 * chances line. Both setup calls run before the request is enqueued, so they come before any
 * response that reads those inherited fields.
 */
package com.zendetec.point.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;

import com.zendetec.point.R;

import model.VideoWallResponse;

import playtime.PlayTimeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video wall (videowall): the videos of the wall and the videos left today. A video plays in the
 * play panel, and watching it for its time earns its reward. The premium card (ClickDispatcher kind
 * 15) opens the subscriptions.
 */
public class VideoWall extends PlayTimeActivity {
    public Context context;
    public TextView chancesText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setUp(R.layout.activity_video_wall, R.string.earn_video_wall, backPress());
        setUpList(R.id.videoList);
        findViewById(R.id.videoPremiumButton).setOnClickListener(new ClickDispatcher(this, 15));
        this.chancesText = (TextView) findViewById(R.id.videoChances);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getVideoWall().enqueue(new Callback<VideoWallResponse>() {
            @Override
            public void onResponse(Call<VideoWallResponse> call, Response<VideoWallResponse> response) {
                VideoWallResponse body = response.body();
                VideoWall wall = VideoWall.this;
                if (body != null) {
                    // Written only when a body exists. It joins the formatted chance count and the
                    // premium prompt with a newline; for example, a count of 3 fills the
                    // earn_chances placeholder with 3.
                    wall.chancesText.setText(wall.getString(R.string.earn_chances, body.getChances()) + "\n" + wall.getString(R.string.earn_go_premium));
                }
                // empty, items and adapter are inherited. A null body hands null data and a null
                // message to EmptyState, and an HTTP error with a body still passes that body's
                // fields.
                wall.empty.bind(body != null ? body.getData() : null, wall.items, wall.adapter, body != null ? body.getMessage() : null);
            }

            @Override
            public void onFailure(Call<VideoWallResponse> call, Throwable t) {
                // Failures show a fixed English text and leave the chances line as it was.
                VideoWall.this.empty.show("Please Check your Internet Connection");
            }
        });
    }
}
