package com.zendetec.point;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.PicassoProvider;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        App.context = getApplicationContext();
        new PicassoProvider().attachInfo(this, null);
    }
}
