/*
 * Supplies a blank header for a SmartRefreshLayout pull-to-refresh layout, so pulling down shows
 * nothing of its own. It implements RefreshHeader by returning itself as the header view, choosing
 * the Scale spinner style and turning down horizontal drag. It leaves every drag, release, state
 * and color callback empty, so it keeps no state.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EmptySwipeHeaderView extends View implements RefreshHeader {
    public EmptySwipeHeaderView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    /**
     * The returned value is the number of milliseconds the layout waits after a refresh ends
     * before it collapses the header. 0 means it collapses at once.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel callback, int offset, int height) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale lets the layout resize this header to the pulled height instead of translating it.
        return SpinnerStyle.Scale;
    }
}
