/*
 * Delayed task that plays the transition controller's already loaded ad through its
 * showAdRunnable, passing the activity captured when the task was created.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

/**
 * 转场弹窗展示够时长后播放已加载的广告
 */
public final class DelayedShowTask implements Runnable {
    public final VideoAdTransitionController controller;
    public final Activity activity;

    public DelayedShowTask(VideoAdTransitionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        controller.showAdRunnable.runWithContext(activity);
    }
}
