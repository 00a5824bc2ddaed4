/*
 * Stand-in for the Chartboost SDK's impression screen (com.chartboost:chartboost-sdk is not on
 * Maven Central): a plain activity, as the impression tracking only keeps and compares it.
 */
package com.chartboost.sdk.view;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
