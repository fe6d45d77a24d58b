/*
 * Animation interpolator built on an eight-times-stretched easing curve. A static block scales the
 * curve so that input 1 lands on 1 apart from float rounding.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialEaseInterpolator implements Interpolator {
    public static final float normalizer;
    public static final float offset;

    static {
        // normalizer divides out the curve's raw value at input 1. offset is the remainder left
        // after that scaling (zero in exact arithmetic).
        float invNormalizationFactor = 1 / easeFunction(1);
        normalizer = invNormalizationFactor;
        offset = 1 - easeFunction(1) * invNormalizationFactor;
    }

    public static float easeFunction(float input) {
        float x = 8 * input;

        // The first branch covers inputs below 0.125. For example, input 0.0625 gives x = 0.5 and
        // returns 0.5 - (1 - e^-0.5), about 0.107.
        if (x < 1) {
            return x - (1 - (float) Math.exp(-x));
        }

        return AdLogFormatter.interpolate(1, (float) Math.exp(1 - x), 0.63212055f, 0.36787945f);
    }

    @Override
    public float getInterpolation(float input) {
        float output = easeFunction(input) * normalizer;

        // Input 0 gives x = 0 and a raw value of 0. That output is not positive, so no offset is
        // added and 0 maps to exactly 0.
        return output > 0 ? output + offset : output;
    }
}
