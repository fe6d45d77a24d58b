/*
 * Delayed task that hides a news fragment's loading animation after its content has loaded.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.oppo.news.fragment.BaiduNewsContentFragment;

/**
 * 频道内容加载后延时收起加载动画
 */
public final class DelayedChannelTask implements Runnable {

    public final FragmentActivity activity;
    public final BaiduNewsContentFragment owner;

    public DelayedChannelTask(FragmentActivity activity, BaiduNewsContentFragment owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void run() {
        // The delay can outlive the page, so the task stops when the activity is ending or gone,
        // or when the fragment no longer has a view.
        if (activity.isFinishing() || activity.isDestroyed() || owner.getView() == null) {
            return;
        }
        BaiduNewsContentFragment.hideLoadingAnimation(owner);
    }
}
