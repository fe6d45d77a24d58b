/*
 * Animator update listener that maps each animated integer onto the controller's MediaPlayer
 * volume, and restarts music through TtsPlayer when the value reaches 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;

/**
 * 动态调整音量大小
 */
public final class VolumeFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final TtsProgressListener fader;
    public final Context context;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TtsProgressListener fader = this.fader;
        Context context = this.context;

        int value = (Integer) animation.getAnimatedValue();
        // Scale is 0.001 per unit, so an animated value of 1000 gives full volume 1.0, 500 gives
        // 0.5 and 0 gives silence.
        float volume = 0.001f * value;
        // Any exception from the player or the restart is swallowed, so one failed update does not
        // propagate out of the animator callback.
        try {
            /**
             * 可以同时调整左右声道
             * 1为最大音量
             * 0为最小音量
             */
            MediaPlayer mediaPlayer = fader.controller.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
            if (value == 0) {
                TtsPlayer.restartMusic(fader.controller, context);
            }
        } catch (Exception e) {
        }
    }

    public VolumeFadeListener(TtsProgressListener fader, Context context) {
        this.fader = fader;
        this.context = context;
    }
}
