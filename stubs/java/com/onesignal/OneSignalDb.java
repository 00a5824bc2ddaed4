// Stand-in for com.onesignal.OneSignalDb of the OneSignal Android SDK (com.onesignal:OneSignal 4.x), which Maven Central
// does not serve here. Only the type is used: the outcome-settings constructor of transcode.DrawableTranscoder checks it
// for null and keeps it.
package com.onesignal;

public interface OneSignalDb {
}
