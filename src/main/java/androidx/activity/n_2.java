package androidx.activity;

/**
 * The app's own static helper (R8 placed it under this package name): linear interpolation
 * (a - b) * t + c, i.e. c + t * (a - b); with a = values[i + 1], b = c = values[i] it gives the
 * point t of the way from values[i] to values[i + 1].
 */
public final class n_2 {
    public static float h(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    private n_2() {
    }
}
