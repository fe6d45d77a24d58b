/*
 * SeekBar that ignores every touch because onTouchEvent returns false. The thumb never moves from
 * a finger, so progress changes only through code that sets it.
 */
package com.obraren.littleweather.page.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 空气质量指数条：只显示进度，不响应拖动
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the bar does not consume the gesture, so the event goes on to the
        // parent views.
        return false;
    }
}
