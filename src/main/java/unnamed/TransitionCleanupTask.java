package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

// 关闭过渡弹窗、通知并清除关闭监听，再销毁广告
public final class TransitionCleanupTask implements Runnable {
    public final VideoAdTransitionController controller;

    public TransitionCleanupTask(VideoAdTransitionController controller) {
        this.controller = controller;
    }
    @Override
    public final void run() {
        VideoAdTransitionController ctrl = controller; // 控制器实例
        if (ctrl.watchAdDialog != null) {
            ctrl.watchAdDialog.dismiss();
            ctrl.watchAdDialog = null;
        }
        if (ctrl.dismissListener != null) {
            ctrl.dismissListener.dismiss();
            ctrl.dismissListener = null;
        }
        AdWorker adWorker = ctrl.adWorker;
        if (adWorker != null) {
            adWorker.destroy();
        }
    }
}
