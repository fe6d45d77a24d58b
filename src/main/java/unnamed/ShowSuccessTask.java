/*
 * Reads the group's listener when the task runs, not when it is created, and calls onAdLoaded only
 * if one is set.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 通知广告单元加载成功
 */
public final class ShowSuccessTask implements Runnable {
    public final AdLoaderGroup group;

    public ShowSuccessTask(AdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        IAdListener listener = group.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
