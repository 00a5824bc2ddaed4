/*
 * Static and false until set, so native items start switched off.
 */
package util;

/**
 * App-wide switches. nativeItemsEnabled decides whether the main screen asks the backend for its
 * native items.
 */
public final class AppFlags {

    public static boolean nativeItemsEnabled;
}
