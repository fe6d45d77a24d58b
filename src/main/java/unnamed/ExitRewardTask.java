/*
 * Runnable that shows the exit reward view for the stored excitation bean in the web interface's
 * container. The container is looked up when the task runs, not when it is built, and if none is
 * attached the task does nothing.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ExitRewardTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean bean;

    public ExitRewardTask(SceneSdkBaseWebInterface sceneSdkBaseWebInterface, AdModuleExcitationBean adModuleExcitationBean) {
        this.webInterface = sceneSdkBaseWebInterface;
        this.bean = adModuleExcitationBean;
    }

    @Override
    public final void run() {
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.showExitRewardView(this.bean);
        }
    }
}
