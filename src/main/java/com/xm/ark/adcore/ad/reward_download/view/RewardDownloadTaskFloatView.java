package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.FloatDragHelper;
import unnamed.FloatIconClickListener;
import unnamed.FloatViewTaskChangeListener;
import unnamed.RewardDownloadTaskManager;
import unnamed.TaskChangeListener;

/**
 * 激励下载页面悬浮图标
 */
public class RewardDownloadTaskFloatView extends FrameLayout {

    public FloatDragHelper iconAnimator;

    public TaskChangeListener taskListener = new FloatViewTaskChangeListener(this);
    public TextView noCompleteTaskTip;

    public RewardDownloadTaskFloatView(@NonNull Context context) {
        this(context, null);
    }

    public RewardDownloadTaskFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.hide(this);

        LayoutInflater.from(context).inflate(R.layout.scenesdk_reward_download_task_float_layout, this);

        iconAnimator = new FloatDragHelper(findViewById(R.id.float_icon_container));
        int margin = PxUtils.dip2px(10);
        iconAnimator.leftMargin = margin;
        iconAnimator.topMargin = margin;
        iconAnimator.rightMargin = margin;
        iconAnimator.bottomMargin = margin;

        iconAnimator.tapListener = new FloatIconClickListener(this);

        noCompleteTaskTip = findViewById(R.id.no_complete_task_tip);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RewardDownloadTaskManager manager = RewardDownloadTaskManager.getInstance();
        manager.addClickListener(taskListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iconAnimator != null) {
            iconAnimator.release();
        }
        RewardDownloadTaskManager manager = RewardDownloadTaskManager.getInstance();
        if (taskListener != null) {
            synchronized (manager) {
                manager.listeners.remove(taskListener);
            }
        }
    }
}
