/*
 * Holds one global, mutable switch that stays false until code assigns it; the class cannot be
 * instantiated.
 */
package placement;

/**
 * Switches of the SDK; DEBUG marks its requests as debug requests.
 */
public final class Flags {
    public static boolean DEBUG = false;

    private Flags() {
    }
}
