/*
 * Runs the app's normal start-up, then attaches a PicassoProvider with this application as its
 * context.
 */
package com.zendetec.point;

import com.squareup.picasso.PicassoProvider;

/** The app as the tests and the start command run it: Robolectric does not create the manifest's PicassoProvider, so it is attached here. */
public class TestApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        new PicassoProvider().attachInfo(this, null);
    }
}
