// Stand-in for com.onesignal.OSDeviceState of the OneSignal Android SDK (com.onesignal:OneSignal 4.x), which Maven
// Central does not serve here: the device's push subscription, of which only the push (player) id is read.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    public OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }
}
