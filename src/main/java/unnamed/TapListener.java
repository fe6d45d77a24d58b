/*
 * Handles a tap on the draggable daily reward float icon by running the view's showDialogTask.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.base.views.DayRewardFloatView;

/**
 * 点击每日奖励悬浮图标：弹出奖励弹窗
 */
public final class TapListener implements DraggableViewTouchHelper.OnTapListener {
    public final DayRewardFloatView floatView;

    public TapListener(DayRewardFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public final void onTap(View view) {
        // The task runs directly on the thread that delivered the tap.
        floatView.showDialogTask.run();
    }
}
