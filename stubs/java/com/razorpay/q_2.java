/*
 * Stand-in for the Razorpay checkout SDK's WebView bridge type (obfuscated internal).
 */
package com.razorpay;

public interface q_2 {
}
