/*
 * Runnable that asks the web interface for its container when it runs and has that container show
 * the reward view for the bean given at construction. A null container at that moment means
 * nothing is shown.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * 在主线程让网页容器显示激励弹窗
 */
public final class RewardViewTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean bean;

    public RewardViewTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean bean) {
        this.webInterface = webInterface;
        this.bean = bean;
    }

    @Override
    public final void run() {
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.showRewardView(this.bean);
        }
    }
}
