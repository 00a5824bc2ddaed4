/*
 * Stand-in for the Razorpay checkout SDK's internal error logger (obfuscated internal).
 */
package com.razorpay;

import android.util.Log;

public class d_2 {
    public static void i(String tag, String code, String message) {
        Log.e(tag, code + ": " + message);
    }
}
