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
import unnamed.dj;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements dj {

    public LottieAnimationView lottieView;
    public TextView statusText;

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
    public int o0o0OOOo(@NonNull RefreshLayout layout, boolean success) {
        statusText.setText("");
        lottieView.cancelAnimation();
        lottieView.setAnimation(StringDecoder.decode(""));
        isAnimating = false;
        return super.o0o0OOOo(layout, success);
    }

    @Override
    public void o0ooooo0(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.o0ooooo0(layout, oldState, newState);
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
    public void oO0oOOo0(@NonNull RefreshLayout layout, int headHeight, int maxDragHeight) {
        super.oO0oOOo0(layout, headHeight, maxDragHeight);
    }

    @Override
    public void ooOOOO0o(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.ooOOOO0o(isDragging, percent, offset, height, maxDragHeight);

        if (percent < 1) {
            if (isAnimating) {
                lottieView.cancelAnimation();
                lottieView.setAnimation(StringDecoder.decode(""));
            }
            isAnimating = false;
            lottieView.setProgress(percent);
        }else {
            if (!isAnimating) {
                lottieView.setAnimation(StringDecoder.decode(""));
                lottieView.playAnimation();
            }
            isAnimating = true;
        }
    }
}
