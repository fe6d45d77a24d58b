/*
 * Overlay for a stepped walkthrough on the detail screen. start() does nothing and returns false
 * when a stored flag in KeyValueStore is true. Otherwise it keeps the listener, shows the layout
 * at step 1 and schedules three tasks at 3, 6 and 9 seconds. setGuideStep changes the step only
 * while the user has not clicked and the layout is still visible. showStep records the step in the
 * static currentStep and switches the image level. Clicks on both the layout and the image go to
 * one shared LazyUserGuideClickListener.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.GuideDelayRunnable;
import unnamed.GuideShowTask;
import unnamed.KeyValueStore;
import unnamed.LazyGuideRunnable;
import unnamed.LazyUserGuideClickListener;
import unnamed.StringDecoder;

/**
 * 壁纸详情页的新手引导：四步，点一下进下一步，不点时每 3 秒自动进一步，第四步点掉后不再出现
 */
public class LazyUserGuideView extends FrameLayout {

    /**
     * 当前引导到第几步
     */
    public static int currentStep = 0;

    /**
     * Holds the guide layout and image, looked up once after inflation.
     */
    public final Binding binding;

    /**
     * 用户点过引导（之后不再自动翻步）
     */
    public boolean userClicked;

    public OnGuideListener guideListener;

    public LazyUserGuideView(@NonNull Context context) {
        this(context, null);
    }

    public LazyUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lazy_user_guide, this);
        binding = new Binding(this);
        // One listener instance serves both views, so a tap anywhere on the guide is handled the
        // same way.
        LazyUserGuideClickListener clickListener = new LazyUserGuideClickListener(this);
        binding.guideLayout.setOnClickListener(clickListener);
        binding.guideImage.setOnClickListener(clickListener);
    }

    /**
     * 没引导过时开始引导，返回是否开始了
     */
    public boolean start(OnGuideListener listener) {
        // A stored true value means the guide has already been completed, so nothing is shown and
        // the caller keeps its bars visible.
        if (KeyValueStore.getBoolean(StringDecoder.decode(""), false)) {
            return false;
        }
        guideListener = listener;
        // Reset on every start, so an earlier click does not block the automatic steps of a new
        // run.
        userClicked = false;
        binding.guideLayout.setVisibility(View.VISIBLE);
        showStep(1);
        // All three delays count from this call and are not chained: the tasks fire at 3 s, 6 s
        // and 9 s after start.
        ThreadUtils.runInUIThreadDelayed(new GuideShowTask(this), 3000L);
        ThreadUtils.runInUIThreadDelayed(new GuideDelayRunnable(this), 6000L);
        ThreadUtils.runInUIThreadDelayed(new LazyGuideRunnable(this), 9000L);
        return true;
    }

    /**
     * 自动翻到某一步（用户点过后不再自动翻）
     */
    public void setGuideStep(int step) {
        // Both checks are needed, because a task scheduled earlier can still fire after a click or
        // after the guide has been hidden.
        if (!userClicked && binding.guideLayout.getVisibility() == View.VISIBLE) {
            showStep(step);
        }
    }

    public void showStep(int step) {
        // Static, so every instance shares this value and it keeps the last step shown by any of
        // them.
        currentStep = step;
        // The drawable chooses what to draw from its level, which is set to the step number.
        binding.guideImage.setImageLevel(step);
    }

    public interface OnGuideListener {
        void onGuideStep(int step);
    }

    public static class Binding {
        public final View guideLayout;
        public final ImageView guideImage;

        public Binding(View root) {
            guideLayout = root.findViewById(R.id.guide_layout);
            guideImage = root.findViewById(R.id.guide_image);
        }
    }
}
