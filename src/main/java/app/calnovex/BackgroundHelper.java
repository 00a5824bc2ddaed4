/*
 * Gathers static view helpers: two names for setting a drawable resource as a view's background, a
 * platform-name lookup, and a StringBuilder finishing step.
 */
package app.calnovex;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Static view helpers shared by several screens.
 */
public final class BackgroundHelper {

    /** Gives view the drawable res as its background. */
    public static void setBackgroundDrawable(Context context, int res, View view) {
        view.setBackground(ContextCompat.getDrawable(context, res));
    }

    /** The same as setBackgroundDrawable. */
    public static void setBackground(Context context, int res, View view) {
        setBackgroundDrawable(context, res, view);
    }

    /** Name of the unboxed platform enum (ordinal + 1); any other value prints null. */
    public static String platformName(int platform) {
        // Example: platformName(3) gives "REACT_NATIVE", while 0 or 5 gives the four-letter text
        // "null", not a null reference.
        switch (platform) {
            case 1:
                return "NATIVE";
            case 2:
                return "UNITY";
            case 3:
                return "REACT_NATIVE";
            case 4:
                return "FLUTTER";
            default:
                return "null";
        }
    }

    /** Appends value and the closing character, and gives the text built. */
    public static String finish(StringBuilder sb, String value, char close) {
        // Example: if sb holds "x=", finish(sb, "1", ')') gives "x=1)". The appended text also
        // stays in sb.
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
