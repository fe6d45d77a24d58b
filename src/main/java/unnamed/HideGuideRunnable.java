/*
 * Makes the user guide view invisible while keeping its layout space, then schedules a second hide
 * task on the UI thread to run 2000 ms later.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.xm.ark.base.utils.thread.ThreadUtils;

public final class HideGuideRunnable implements Runnable {
    public final UserGuideView guideView;

    public HideGuideRunnable(UserGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public final void run() {
        guideView.setVisibility(View.INVISIBLE);
        ThreadUtils.runInUIThreadDelayed(new UserGuideHideTask2(guideView), 2000L);
    }
}
