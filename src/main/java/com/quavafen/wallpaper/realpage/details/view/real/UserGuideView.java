/*
 * Guide overlay for the dynamic wallpaper page, created hidden. showGuide bumps the static
 * guideIndex and posts a UserGuideShowTask to the UI thread. Taps on the first guide post a
 * UserGuideHideTask, and taps on the second post a UserGuideDismissTask. hideRunnable and
 * delayedTask are held in fields, built from HideGuideRunnable and UserGuideReader.instance.
 * Binding and GuideLayer each look up their child views once from this view after inflation.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.HideGuideRunnable;
import unnamed.UserGuideDismissTask;
import unnamed.UserGuideHideTask;
import unnamed.UserGuideReader;
import unnamed.UserGuideShowTask;

/**
 * 动态壁纸页的操作引导：只出现一次，显示几秒后淡出
 */
public class UserGuideView extends FrameLayout {

    /**
     * 已显示过的引导序号
     */
    public static int guideIndex;

    /**
     * Guide layout and its two tap targets, looked up once after inflation.
     */
    public final Binding binding;

    /**
     * Hint and close views, looked up from the same root as Binding.
     */
    public final GuideLayer guideLayer;

    /**
     * Nothing in this view calls it.
     */
    public Listener listener;

    /**
     * 显示一段时间后收起引导
     */
    public final Runnable hideRunnable = new HideGuideRunnable(this);

    /**
     * 引导收起后执行
     */
    public Runnable delayedTask = UserGuideReader.instance;

    public UserGuideView(@NonNull Context context) {
        this(context, null);
    }

    public UserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_user_guide, this);
        binding = new Binding(this);
        guideLayer = new GuideLayer(this);
        // Starts GONE; the view only becomes visible through the posted show task.
        setVisibility(View.GONE);
        // Each tap queues its task on the UI thread instead of running it inside the click.
        binding.firstGuide.setOnClickListener(v -> ThreadUtils.runInUIThread(new UserGuideHideTask(this)));
        binding.secondGuide.setOnClickListener(v -> ThreadUtils.runInUIThread(new UserGuideDismissTask(this)));
    }

    /**
     * 没显示过时显示引导
     */
    public void showGuide() {
        // Incremented on every call before the show task runs, and shared by all instances because
        // it is static.
        guideIndex++;
        ThreadUtils.runInUIThread(new UserGuideShowTask(this));
    }

    public interface Listener {
        void onShow();
    }

    public static class Binding {
        public final View guideLayout;
        public final View firstGuide;
        public final View secondGuide;

        public Binding(View root) {
            guideLayout = root.findViewById(R.id.guide_layout);
            firstGuide = root.findViewById(R.id.first_guide);
            secondGuide = root.findViewById(R.id.second_guide);
        }
    }

    public static class GuideLayer {
        public final View hintView;
        public final View closeView;

        public GuideLayer(View root) {
            hintView = root.findViewById(R.id.tv_hint);
            closeView = root.findViewById(R.id.iv_close);
        }
    }
}
