// Stand-in for com.scwang.smartrefresh.layout.internal.InternalAbstract of SmartRefreshLayout 1.x (not served): the base of a header view, whose callbacks do nothing.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.dj;
import unnamed.fj;

public abstract class InternalAbstract extends RelativeLayout implements dj {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void oOO000OO(@NonNull fj kernel, int height, int maxDragHeight) {
    }

    @Override
    public void ooOOOO0o(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void o0O0o0oO(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void oO0oOOo0(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int o0o0OOOo(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void ooOo0oOO(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean O00O000O() {
        return false;
    }

    @Override
    public void o0ooooo0(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
