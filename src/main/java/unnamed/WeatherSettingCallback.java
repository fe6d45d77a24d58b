/*
 * Drives the two Lottie views in the header holder from TtsPlayer's utterance events. onStart
 * shows the playing animation, while onDone and onStop both bring back the default one. Each event
 * posts showPlaying through ThreadHelper.runOnMain, so the views change on the main thread
 * whichever thread reports the event.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.holder.New2WeatherHeaderHolder;

/**
 * 天气头部语音播报的进度：播报时显示播放动画，播完或停止后回到默认动画
 */
public class WeatherSettingCallback implements TtsPlayer.UtteranceCallback {
    public final New2WeatherHeaderHolder holder;

    public WeatherSettingCallback(New2WeatherHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
        ThreadHelper.runOnMain(() -> showPlaying(true));
    }

    @Override
    public void onDone() {
        ThreadHelper.runOnMain(() -> showPlaying(false));
    }

    @Override
    public void onStop() {
        ThreadHelper.runOnMain(() -> showPlaying(false));
    }

    /**
     * Looks up both views on each call. It stops and hides the outgoing view before showing and
     * starting the other, so only one is visible and animating at a time.
     */
    public void showPlaying(boolean playing) {
        LottieAnimationView defaultView = holder.itemView.findViewById(R.id.lottie_voice_default);
        LottieAnimationView playingView = holder.itemView.findViewById(R.id.lottie_voice_playing);
        if (playing) {
            defaultView.cancelAnimation();
            defaultView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
            playingView.playAnimation();
        } else {
            playingView.cancelAnimation();
            playingView.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
            defaultView.playAnimation();
        }
    }
}
