// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader of SmartRefreshLayout 1.x (not served): a header view and the callbacks of the pull.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /** Set up: the kernel, the header height and the maximum drag height. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** Moving: dragging or settling, the percent of the header height pulled, the offset. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released at the refresh height. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh animation starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ends; returns how long the header stays (ms). */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Dragged sideways. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Whether sideways drags are wanted. */
    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
