/*
 * Hides a UserGuideView and its guide layout when run, then schedules the view's delayedTask on
 * the UI thread with a 2000L delay.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.xm.ark.base.utils.thread.ThreadUtils;

public final class UserGuideHideTask2 implements Runnable {
    public final UserGuideView view;
    public UserGuideHideTask2(UserGuideView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        UserGuideView view = this.view;
        view.setVisibility(View.GONE);
        view.binding.guideLayout.setVisibility(View.GONE);
        ThreadUtils.runInUIThreadDelayed(view.delayedTask, 2000L);
    }
}
