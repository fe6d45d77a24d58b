/*
 * Receives the result of an award claim for a web task view. On success with a non-zero coin
 * amount and a coin name, it shows the red-envelope overlay with the amount, animates it over 500
 * ms and toasts the reward. While the owner's awardPending flag is set, further results are
 * ignored, so only one award is displayed at a time. A failure with a code other than 10000 hides
 * the whole view and records a timestamp.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.function.Consumer;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.ad.view.WebTaskView.AwardCallback;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Locale;

/**
 * 领取奖励回调
 */
public class AwardResultConsumer implements Consumer<Award> {

    public final AwardCallback holder;

    public AwardResultConsumer(AwardCallback callback) {
        holder = callback;
    }

    @Override
    public void accept(Award award) {
        if (holder.owner.awardPending) {
            return;
        }

        if (award.isSuccess()) {
            WebTaskView view = holder.owner;
            if (award.isAwardMoreThanLimit()) {
                // Reaching the award limit records the time, but the award is still displayed.
                TimestampRecorder.recordTime();
            }
            int awardCoin = award.getAwardCoin();
            String coinName = award.getCoinName();
            if (awardCoin != 0 && !TextUtils.isEmpty(coinName)) {
                // awardPending is set only here, so a success with zero coins leaves later results
                // free to be handled.
                view.awardPending = true;
                view.redEnvelopeBigParent.setVisibility(View.VISIBLE);
                view.rewardAmountView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), awardCoin));
                view.rewardItemView.setText(coinName);
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.setDuration(500L);
                animator.addUpdateListener(new AwardAnimatorUpdateListener(view));
                animator.start();
                ToastUtils.showSingleToast(view.getContext(),
                        String.format(Locale.CHINA, StringDecoder.decode(""), awardCoin, coinName));
            }
        } else if (award.getCode() != 10000) {
            holder.owner.setVisibility(View.GONE);
            TimestampRecorder.recordTime();
        }
    }
}
