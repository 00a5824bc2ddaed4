/*
 * Shared static state; maxCoins stays 0 until code outside this class assigns it.
 */
package util;

/**
 * Values shared by the screens: maxCoins is the top of the rewards progress bar, taken from the
 * first reward category the backend returns.
 */
public final class AppConstants {

    public static int maxCoins;
}
