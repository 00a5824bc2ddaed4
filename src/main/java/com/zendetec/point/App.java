/*
 * Keeps the application context in a static field at start-up, for code without one.
 */
package com.zendetec.point;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        App.context = getApplicationContext();
    }
}
