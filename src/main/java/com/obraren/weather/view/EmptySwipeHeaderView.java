package com.obraren.weather.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import unnamed.dj;
import unnamed.fj;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EmptySwipeHeaderView extends View implements dj {
    public EmptySwipeHeaderView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public boolean O00O000O() {
        return false;
    }

    @Override
    public void ooOo0oOO(float percent, int offset, int height) {

    }

    @Override
    public void ooOOOO0o(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void o0O0o0oO(@NonNull RefreshLayout event, int height, int extendHeight) {

    }

    @Override
    public int o0o0OOOo(@NonNull RefreshLayout event, boolean success) {
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void oOO000OO(@NonNull fj callback, int offset, int height) {

    }

    @Override
    public void oO0oOOo0(@NonNull RefreshLayout event, int height, int maxDragHeight) {

    }

    @Override
    public void o0ooooo0(@NonNull RefreshLayout event, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }
}
