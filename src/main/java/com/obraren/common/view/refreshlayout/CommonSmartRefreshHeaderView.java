/*
 * Drives a pull-to-refresh header for the SmartRefreshLayout library. While the pull is short, a
 * Lottie animation is scrubbed frame by frame with the drag fraction; once the pull reaches the
 * trigger height, it switches to playing the animation. A status label follows the refresh states.
 * The isAnimating flag, shared by onMoving and onFinish, keeps the animation from being reloaded
 * on every move event. onFinish resets the view and the flag so that the next pull starts
 * scrubbing again.
 */
package com.obraren.common.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.obraren.weather.R;

import unnamed.LottieErrorListener;
import unnamed.StringDecoder;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements RefreshHeader {

    public LottieAnimationView lottieView;
    public TextView statusText;

    /**
     * True while the played rather than scrubbed animation runs; onMoving sets it once percent
     * reaches 1 and clears it when the drag drops back, and onFinish clears it too.
     */
    public boolean isAnimating = false;

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);

        lottieView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);
        // 设置动画加载失败时的监听
        lottieView.setFailureListener(new LottieErrorListener(this));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Reloading the animation here means a later pull scrubs a fresh composition; isAnimating
        // must also be reset, or the next onMoving at 1 or above would skip playAnimation.
        statusText.setText("");
        lottieView.cancelAnimation();
        lottieView.setAnimation(StringDecoder.decode(""));
        isAnimating = false;
        // The base class's finish result is passed through unchanged.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(layout, oldState, newState);
        // States not listed, such as None, leave the label as it was.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(StringDecoder.decode(""));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(""));
                break;
            case ReleaseToRefresh:
                statusText.setText(StringDecoder.decode(""));
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int maxDragHeight) {
        super.onStartAnimator(layout, headHeight, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // percent is the drag offset over the header height. For example, offset 30 with height 60
        // gives 0.5, which is below the trigger, so the Lottie frame is set to its halfway
        // progress.
        if (percent < 1) {
            // The drag has come back under the threshold after playback started, so playback is
            // cancelled and the animation reloaded; setProgress then scrubs again instead of
            // fighting the running animation.
            if (isAnimating) {
                lottieView.cancelAnimation();
                lottieView.setAnimation(StringDecoder.decode(""));
            }
            isAnimating = false;
            lottieView.setProgress(percent);
        }else {
            // Only the first move event at or past 1 loads and starts playback; later events, such
            // as one at 1.2, just keep isAnimating true.
            if (!isAnimating) {
                lottieView.setAnimation(StringDecoder.decode(""));
                lottieView.playAnimation();
            }
            isAnimating = true;
        }
    }
}
