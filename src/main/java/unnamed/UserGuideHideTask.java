/*
 * Runnable that hides a UserGuideView and both of its guide steps, then schedules
 * UserGuideHideTask2 on the UI thread two seconds later for the same view.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.xm.ark.base.utils.thread.ThreadUtils;

public final class UserGuideHideTask implements Runnable {
    public final UserGuideView guideView;

    public UserGuideHideTask(UserGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public final void run() {
        UserGuideView guideView = this.guideView;
        // The guide view itself is made INVISIBLE and keeps its space. Both steps become GONE and
        // give up theirs.
        guideView.setVisibility(View.INVISIBLE);
        guideView.binding.firstGuide.setVisibility(View.GONE);
        guideView.binding.secondGuide.setVisibility(View.GONE);
        ThreadUtils.runInUIThreadDelayed(new UserGuideHideTask2(guideView), 2000L);
    }
}
