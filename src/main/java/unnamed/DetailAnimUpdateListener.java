/*
 * Per-frame listener for the reward-detail count animation. The view's evaluator maps the current
 * fraction to a reward between startValue and left and to a total between top and right.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.base.views.DayRewardDetailView;

/**
 * 奖励详情的数字滚动：今日奖励与总金币随动画进度从起始值变到目标值
 */
public final class DetailAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayRewardDetailView detailView;

    public DetailAnimUpdateListener(DayRewardDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DayRewardDetailView view = detailView;
        float fraction = animation.getAnimatedFraction();
        // Both counters use the same fraction, so they move together and reach their targets on
        // the same frame.
        int reward = view.evaluator.evaluate(fraction, view.startValue, view.left);
        int total = view.evaluator.evaluate(fraction, view.top, view.right);
        view.curRewardCoin = reward;
        view.curTotalCoin = total;
        view.extraRewardTV.setText(String.valueOf(reward));
        view.totalCoinTV.setText(String.valueOf(total));
    }
}
