package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

import unnamed.ControlViewSelectRunnable;
import unnamed.TrackClickListener;

/**
 * 静态壁纸页的控制层：选中按钮，选中时播放动画
 */
public class ControlView extends FrameLayout {

    /**
     * 壁纸的设置方式：1 桌面，2 锁屏，3 桌面和锁屏
     */
    public static int MODE = 3;

    public final Binding binding;

    public final View selectView;

    public ControlView(@NonNull Context context) {
        this(context, null);
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_control, this);
        binding = new Binding(this);
        selectView = findViewById(R.id.iv_select);
        selectView.setOnClickListener(TrackClickListener.INSTANCE);
    }

    /**
     * 选中或取消选中（选中时先播放动画）
     */
    public void setChecked(boolean checked) {
        post(new ControlViewSelectRunnable(this, checked));
    }

    public static class Binding {
        public final FrameLayout lottieContainer;

        public Binding(View root) {
            lottieContainer = root.findViewById(R.id.lottie_container);
        }
    }
}
