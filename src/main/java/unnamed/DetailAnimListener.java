/*
 * End listener for the reward-detail count animation. It pins both counters and both labels to the
 * final values left and right, then restarts the float view's slide-out to fire after
 * SLIDE_OUT_DELAY milliseconds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ark.adcore.base.views.DayRewardDetailView;
import com.xm.ark.adcore.base.views.DayRewardFloatView;

/**
 * 奖励详情的数字滚动结束：定格在目标值，停留片刻后详情收起
 */
public final class DetailAnimListener extends AnimatorListenerAdapter {
    public static final long SLIDE_OUT_DELAY = 2000L;
    public final DayRewardDetailView detailView;

    public DetailAnimListener(DayRewardDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DayRewardDetailView view = detailView;
        // onAnimationEnd also fires after a cancel, so even an interrupted count ends exactly on
        // the targets.
        view.curRewardCoin = view.left;
        view.curTotalCoin = view.right;
        view.extraRewardTV.setText(String.valueOf(view.left));
        view.totalCoinTV.setText(String.valueOf(view.right));
        if (view.animListener instanceof DayRewardFloatView) {
            DayRewardFloatView floatView = (DayRewardFloatView) view.animListener;
            // Removing any pending slide-out first keeps only one queued, so the 2000 ms always
            // count from this end.
            floatView.removeCallbacks(floatView.slideOutTask);
            floatView.postDelayed(floatView.slideOutTask, SLIDE_OUT_DELAY);
        }
    }
}
