/*
 * Chains the chat-bot animation. Each time a run ends, onAnimationEnd picks one of four animation
 * assets at random, loads it into the fragment's chatBotAnimation and starts it. If this listener
 * stays attached, that new run ends in turn and calls back here, giving a sequence of randomly
 * chosen animations. The other three callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

import java.util.Random;

/**
 * 机器人入口动画播完后随机换一个动画接着播
 */
public final class ChatBotAnimatorListener implements Animator.AnimatorListener {
    public final GreatWeatherFragment fragment;
    public final Random random;

    public ChatBotAnimatorListener(GreatWeatherFragment fragment, Random random) {
        this.fragment = fragment;
        this.random = random;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // nextInt(4) returns 0 to 3 with equal chance and 3 falls through to default, so each of
        // the four branches runs about a quarter of the time.
        switch (random.nextInt(4)) {
            case 0:
                fragment.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                break;
            case 1:
                fragment.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                break;
            case 2:
                fragment.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                break;
            default:
                fragment.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                break;
        }
        // setAnimation only loads the asset; playback starts with this call.
        fragment.chatBotAnimation.playAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
