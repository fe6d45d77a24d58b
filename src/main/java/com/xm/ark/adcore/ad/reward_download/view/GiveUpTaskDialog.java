/*
 * Asks the user to confirm giving up a download task. showForTask stores the task before showing
 * the dialog. The confirm button removes that task's appId from AdTaskManager.tasks and hands a
 * TaskChangeNotifier to ThreadUtils.runInUIThread, and every button dismisses the dialog.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.LoadingDialog2;
import unnamed.DownloadTask;
import unnamed.AdTaskManager;
import unnamed.TaskChangeNotifier;

public class GiveUpTaskDialog extends LoadingDialog2 implements View.OnClickListener {

    public DownloadTask task;

    public GiveUpTaskDialog(Context context) {
        super(context, R.layout.scenesdk_reward_download_giveup_dialog);
    }

    /**
     * The task has to be stored before show so that onClick can read it; after a plain show() the
     * field keeps any earlier task or null.
     */
    public void showForTask(DownloadTask task) {
        this.task = task;
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = PxUtils.dip2px(305);
        layoutParams.height = PxUtils.dip2px(198);
        // Sizes the window to 305 by 198 dp and dims what lies behind it to 0.8, where 0 means no
        // dimming and 1 means fully dark.
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_btn) {
            if (task != null) {
                // 放弃任务：从任务列表移除，并在主线程通知刷新
                AdTaskManager manager = AdTaskManager.getInstance();
                String appId = task.getAppId();
                // The removal and the posting happen inside synchronized (manager), so they do not
                // interleave with other blocks that lock the same manager object.
                synchronized (manager) {
                    manager.tasks.remove(appId);
                    ThreadUtils.runInUIThread(new TaskChangeNotifier(manager));
                }
            }
            dismiss();
        } else if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.close_btn) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
