/*
 * Floating task icon that starts hidden. It wraps the icon container in DraggableViewTouchHelper
 * with 10 dp margins on each side and routes taps to RewardTaskClickListener. While the view is
 * attached, a DownloadCountListener built with this view is registered on AdTaskManager, and it is
 * removed on detach.
 */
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

import unnamed.DraggableViewTouchHelper;
import unnamed.RewardTaskClickListener;
import unnamed.DownloadCountListener;
import unnamed.AdTaskManager;
import unnamed.TaskCallback;

/**
 * 激励下载页面悬浮图标
 */
public class RewardDownloadTaskFloatView extends FrameLayout {

    public DraggableViewTouchHelper iconAnimator;

    /**
     * Kept in a field so that the instance removed on detach is the same one that was added on
     * attach.
     */
    public TaskCallback taskListener = new DownloadCountListener(this);
    public TextView noCompleteTaskTip;

    public RewardDownloadTaskFloatView(@NonNull Context context) {
        this(context, null);
    }

    public RewardDownloadTaskFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.hide(this);

        LayoutInflater.from(context).inflate(R.layout.scenesdk_reward_download_task_float_layout, this);

        iconAnimator = new DraggableViewTouchHelper(findViewById(R.id.float_icon_container));
        int margin = PxUtils.dip2px(10);
        iconAnimator.marginLeft = margin;
        iconAnimator.marginTop = margin;
        iconAnimator.marginRight = margin;
        iconAnimator.marginBottom = margin;

        iconAnimator.tapListener = new RewardTaskClickListener(this);

        noCompleteTaskTip = findViewById(R.id.no_complete_task_tip);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdTaskManager manager = AdTaskManager.getInstance();
        manager.addClickListener(taskListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iconAnimator != null) {
            iconAnimator.release();
        }
        AdTaskManager manager = AdTaskManager.getInstance();
        if (taskListener != null) {
            // Removal goes straight to manager.clickListeners inside synchronized (manager) rather
            // than through a manager method, and the null check skips it if taskListener was
            // cleared.
            synchronized (manager) {
                manager.clickListeners.remove(taskListener);
            }
        }
    }
}
