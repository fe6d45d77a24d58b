/*
 * Shows the user guide at most once, using two stored keys as markers. If neither key exists, it
 * makes the view visible, logs, writes both keys, notifies the listener, shows the hint, sets the
 * close-click handler and schedules the view's hide runnable.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.quavafen.wallpaper.utils.MMVK;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.widget.Logger;

import java.util.Objects;

 public final class UserGuideShowTask implements Runnable {
    public final UserGuideView view;

    public UserGuideShowTask(UserGuideView userGuideView) {
        this.view = userGuideView;
    }

    @Override
    public final void run() {
        final UserGuideView view = this.view;
        Objects.requireNonNull(view);
        MMVK mmvk = MMVK.instance;
        // Both keys must be absent; if either exists the whole task does nothing.
        if (!mmvk.hasKey(StringDecoder.decode(""))
                && !mmvk.hasKey(StringDecoder.decode(""))) {
            view.setVisibility(View.VISIBLE);

            // 日志统计
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // Both markers are written before the UI is wired up, so a second run of the task
            // skips even if this one is cut short.
            mmvk.putBoolean(StringDecoder.decode(""), true);
            mmvk.putBoolean(StringDecoder.decode(""), true);
            UserGuideView.Listener listener = view.listener;
            if (listener != null) {
                listener.onShow();
            }
            view.guideLayer.hintView.setVisibility(View.VISIBLE);
            view.guideLayer.closeView.setOnClickListener(new UserGuideClickListener(view));
            // 4 * 1000L is 4000 ms, after which hideRunnable runs on the UI thread.
            ThreadUtils.runInUIThreadDelayed(
                view.hideRunnable, 4 * 1000L
            );
            AppHelper.trackBooleanEvent(StringDecoder.decode(""), false);
        }
    }
}
