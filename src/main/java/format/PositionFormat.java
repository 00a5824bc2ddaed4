/*
 * Maps the stored int back to a name: 1 gives TOP, 2 MIDDLE and 3 BOTTOM.
 */
package format;

/**
 * Name of the unboxed indicator position (ordinal + 1); any other value prints null.
 */
public final class PositionFormat {

    public static String positionName(int position) {
        switch (position) {
            case 1:
                return "TOP";
            case 2:
                return "MIDDLE";
            case 3:
                return "BOTTOM";
            // 0, the none value, lands here and returns the four-letter text null, not a null
            // reference.
            default:
                return "null";
        }
    }
}
