/*
 * Mirrors the reward download to-do list on the float view: it hides the view when the list is
 * empty, and otherwise shows it with the count in its tip text.
 */
package unnamed;

import android.widget.TextView;

import com.xm.ark.adcore.ad.reward_download.view.RewardDownloadTaskFloatView;
import com.xm.ark.adcore.utils.common.ViewUtils;

import java.util.List;
import java.util.Objects;

public final class DownloadCountListener implements TaskCallback {
  @Override
  public final void updateCount(List todoListData) {
    RewardDownloadTaskFloatView floatView = this.floatView;
    Objects.requireNonNull(floatView);
    // For example, three pending tasks show the view with the tip text "3"; the tip is skipped if
    // its view is null.
    if (todoListData.size() <= 0) {
      ViewUtils.hide(floatView);
    } else {
      ViewUtils.show(floatView);
      TextView tipView = floatView.noCompleteTaskTip;
      if (tipView != null) {
        tipView.setText(String.valueOf(todoListData.size()));
      }
    }

  }

  public DownloadCountListener(RewardDownloadTaskFloatView floatView) {
    this.floatView = floatView;
  }

  public final RewardDownloadTaskFloatView floatView;
}
