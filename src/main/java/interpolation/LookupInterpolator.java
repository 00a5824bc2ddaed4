/*
 * Maps an input through evenly spaced sample values, passing the two neighbouring samples and the
 * fraction between them to LinearInterpolation.interpolate; inputs at or past 0 and 1 return 0 and
 * 1.
 */
package interpolation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float    step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step        = 1.0F / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0F) {
            return 1.0F;
        }
        if (input <= 0.0F) {
            return 0.0F;
        }
        // Five values, input 0.6: step is 0.25, i = 2 and t = (0.6 - 0.5) / 0.25 = 0.4.
        int i = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float t = (input - i * step) / step; 
        return LinearInterpolation.interpolate(values[i + 1], values[i], t, values[i]);
    }
}
