/*
 * Example: a = 10, b = 4, t = 0.5 and c = 4 give (10 - 4) * 0.5 + 4 = 7, halfway.
 */
package interpolation;

/**
 * Linear interpolation (a - b) * t + c, i.e. c + t * (a - b); with a = values[i + 1], b = c =
 * values[i] it gives the point t of the way from values[i] to values[i + 1].
 */
public final class LinearInterpolation {
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /**
     * The private constructor keeps the class to its static method.
     */
    private LinearInterpolation() {
    }
}
