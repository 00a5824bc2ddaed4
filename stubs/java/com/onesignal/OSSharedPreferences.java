// Stand-in for com.onesignal.OSSharedPreferences of the OneSignal Android SDK (com.onesignal:OneSignal 4.x), which Maven
// Central does not serve here. Only the members transcode.DrawableTranscoder.isOutcomeEnabled() calls.
package com.onesignal;

public interface OSSharedPreferences {
    String getPreferencesName();

    boolean getBool(String prefsName, String key, boolean defValue);
}
