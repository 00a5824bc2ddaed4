/*
 * Maps a stored value to its ordinal by subtracting one, so 3 gives 2.
 */
package util;

/**
 * Unboxed enums are stored as ordinal + 1; this gives back the ordinal.
 */
public final class OrdinalHelper {

    public static int ordinal(int value) {
        return value - 1;
    }
}
