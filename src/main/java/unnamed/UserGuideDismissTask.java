/*
 * Hides the user guide view and its guide layout, then schedules showGuide on the UI thread two
 * seconds later.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.xm.ark.base.utils.thread.ThreadUtils;

public final class UserGuideDismissTask implements Runnable {
    public final UserGuideView view;

    @Override
    public final void run() {
        UserGuideView userGuideView = this.view;
        // 4 and 8 are View.INVISIBLE and View.GONE: the outer view keeps its space, the inner
        // layout gives it up.
        userGuideView.setVisibility(4);
        userGuideView.binding.guideLayout.setVisibility(8);
        ThreadUtils.runInUIThreadDelayed(() -> userGuideView.showGuide(), 2000);
    }

    public UserGuideDismissTask(UserGuideView userGuideView) {
        this.view = userGuideView;
    }
}
