/*
 * Random helpers: a float drawn from the instance's Random between two bounds, and a four-value
 * int array drawn from Math.random.
 */
package unnamed;

import java.util.Random;

/**
 * 随机工具类
 */
public class RandomUtils {
    public final Random random;

    public float randomFloat(float min, float max) {
        // Bounds may come in either order, and the result lies in [low, high). For example, min 5,
        // max 1 and a draw of 0.5 give 3.0.
        float low = Math.min(min, max);
        float high = Math.max(min, max);
        float random = this.random.nextFloat();
        return (high - low) * random + low;
    }

    public int[] randomIntArray(int spread, int bound) {
        int[] values = {0, 0, 0, 0};
        int base = (int) (bound * Math.random());
        // Step 4 with limit 4 runs the body once. For positive inputs, slots 0 and 2 share a base
        // in [0, bound), slot 1 is below spread/4 and slot 3 is below spread/2.
        for (int i = 0; i < 4; i += 4) {
            values[i] = base;
            values[i + 1] = (int) ((spread * Math.random()) / 4.0d);
            values[i + 2] = base;
            values[i + 3] = (int) ((spread * Math.random()) / 2.0d);
        }
        return values;
    }

    public RandomUtils() {
        this.random = new Random();
    }
}
