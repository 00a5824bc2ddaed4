// Stand-in for com.onesignal.OneSignal of the OneSignal Android SDK (com.onesignal:OneSignal 4.x), which Maven Central
// does not serve here. Only getDeviceState() is called (the push id sent with a Google sign-up); no push service runs
// here, so the device is never subscribed and has no push id.
package com.onesignal;

public class OneSignal {

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(null);
    }
}
