/*
 * Runnable that reposts the WebTaskView's ready runnable after 3000 ms unless an award is pending
 * on that view.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.WebTaskView;

public class WebTaskRefreshRunnable implements Runnable {
    public final WebTaskView.TaskHandler outer;

    public WebTaskRefreshRunnable(WebTaskView.TaskHandler handler) {
        this.outer = handler;
    }

    @Override
    public void run() {
        // While awardPending is true, no repost happens, so the delayed cycle stops here.
        if (outer.outerView.awardPending) {
            return;
        }
        outer.outerView.postDelayed(outer.outerView.readyRunnable, 3000);
    }
}
