/*
 * Animates an integer from 200 down to 0 over two seconds and passes each frame to a
 * VolumeFadeListener built from the stored listener and context.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;

public final class AnimatedHideTask implements Runnable {
    public final TtsProgressListener target;
    public final Context context;

    public AnimatedHideTask(TtsProgressListener target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        // Each run starts a new animator, and nothing keeps a reference to it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(200, 0);
        valueAnimator.addUpdateListener(new VolumeFadeListener(this.target, this.context));
        valueAnimator.setDuration(2000L);
        valueAnimator.start();
    }
}
