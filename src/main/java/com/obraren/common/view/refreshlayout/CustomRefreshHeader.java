/*
 * Implements a SmartRefreshLayout header made of a text label and an arrow image, sized to a
 * minimum height. State changes are the only input it reacts to. The label changes per state, and
 * each entry into Refreshing starts a new endless back-and-forth ObjectAnimator on the arrow.
 * onFinish cancels that animator and returns 500 to the layout. The drag, release, horizontal and
 * color callbacks are left empty, so the header does not react to how far the user pulls.
 */
package com.obraren.common.view.refreshlayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.weather.R;

import unnamed.StatsTracker;
import unnamed.StringDecoder;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    public TextView refreshText; // 刷新文本
    public ImageView arrowImage; // 箭头图标
    /**
     * Null until the first Refreshing state; every later Refreshing entry replaces it with a fresh
     * animator.
     */
    public ObjectAnimator arrowAnimator; // 箭头动画

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Being final, this method cannot be overridden by a subclass, so the constructor's call
     * always runs this setup.
     */
    public final void initView() {
        setGravity(Gravity.CENTER);

        // Inflated with no parent, so the root's own layout_ attributes are not applied; addView
        // then attaches it with this LinearLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_header, null);

        refreshText = view.findViewById(R.id.tv_refresh_text);
        arrowImage = view.findViewById(R.id.iv_arrow);

        addView(view);

        // 设置最小高度
        setMinimumHeight(StatsTracker.dpToPx(60));
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves down together with the content instead of staying
        // behind it.
        return SpinnerStyle.Translate;
    }

    /**
     * Nothing is kept from the kernel, so this header never drives the layout's state itself.
     */
    @Override
    public void onInitialized(RefreshKernel refreshKernel, int i, int i1) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        // 停止动画
        arrowAnimator.cancel();
        // SmartRefreshLayout takes this value as the time in milliseconds to keep the finished
        // header shown before closing it.
        return 500;

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None shares PullDownToRefresh's label, so the label returns to the pull text when the
        // header goes idle.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
            case ReleaseToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
            case Refreshing:
                refreshText.setText(StringDecoder.decode(""));
                // Animates the named float property of the arrow from 0 to 360. With REVERSE, one
                // 1000 ms pass runs 0 to 360 and the next runs 360 back to 0, repeating until
                // onFinish cancels it.
                arrowAnimator = ObjectAnimator.ofFloat(arrowImage, StringDecoder.decode(""), 0f, 360f);
                arrowAnimator.setDuration(1000);
                arrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                arrowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                arrowAnimator.start();
                break;
            // Other states, such as RefreshFinish, leave both the label and the animator
            // untouched.
            default:
                break;
        }
    }


    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }
}
