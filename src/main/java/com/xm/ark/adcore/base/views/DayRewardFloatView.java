/*
 * Floating reward widget: a draggable icon and a detail panel that slides out from it to show coin
 * gains. setData stores the module bean, shows the icon only when suspendHidden is 1 and seeds the
 * panel's coin total. playRewardAnimation runs either when the window regains focus (autoShow) or
 * on later setData calls (manual mode). It shrinks the icon and hands off to DayRewardAnimListener
 * with the panel's end position and coin values, while slideOutTask slides the panel away and
 * regrows the icon; release cancels running animators and detaches listeners.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.DayRewardAnimListener;
import unnamed.DraggableViewTouchHelper;
import unnamed.RewardDialog;
import unnamed.TapListener;

public class DayRewardFloatView extends RelativeLayout implements DayRewardDetailView.AnimListener {
    public DayRewardIcon iconView;
    public DayRewardDetailView detailView;
    public AdModuleExcitationBean moduleBean;
    public boolean iconOnRight;
    /**
     * Set to true when a reward animation starts; nothing in this class resets it.
     */
    public boolean rewardPending;
    public DraggableViewTouchHelper animHelper;

    public DayRewardFloatView(Context context) {
        this(context, null);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing unless the panel and bean exist and suspendHidden is 1. It animates when the
     * bean has a pending award or the panel's total differs from the user's coins, and the award
     * is then zeroed so it is not replayed.
     */
    public final void playRewardAnimation() {
        if (detailView == null || moduleBean == null || moduleBean.getSuspendHidden() != 1) {
            return;
        }
        int awardCount = moduleBean.getAward();
        int totalCoin = moduleBean.getTodayAward();
        int detailViewCurRewardCoin = detailView.getCurTotalCoin();
        if (awardCount > 0 || detailViewCurRewardCoin != moduleBean.getUserCoin()) {
            rewardPending = true;
            // Starting reward count is today's award minus the new award, e.g. 50 today with 10
            // just awarded starts at 40.
            final int curRewardCoin = totalCoin - awardCount;
            final int newRewardCoin = moduleBean.getUserCoin();
            if (iconView != null && detailView != null) {
                int startCenterXPosition = (int) (iconView.getLeft() + iconView.getTranslationX());
                int startCenterYPosition = (int) (iconView.getTop() + iconView.getTranslationY());
                // iconOnRight is true when the icon's x is below half the width, i.e. the icon
                // sits in the left half. The panel is then mirrored with a 180-degree Y rotation,
                // and its text layout is rotated too so the text is not shown mirrored.
                iconOnRight = getWidth() / 2 > startCenterXPosition;
                if (!iconOnRight) {
                    detailView.setRotationY(0);
                    detailView.detailTextLayout.setRotationY(0);
                } else {
                    detailView.setRotationY(180);
                    detailView.detailTextLayout.setRotationY(180);
                }
                int startTranslateXPosition;
                // With iconOnRight the panel starts a full width to the left and ends at -(width -
                // panelWidth); otherwise it starts one panel width to the right and ends at 0.
                // E.g. width 1080 and panel 600: true moves -1080 to -480, false moves 600 to 0.
                startTranslateXPosition = iconOnRight ? -getWidth() : detailView.getWidth();
                int finalEndTranslateXPosition = 0;
                finalEndTranslateXPosition = iconOnRight ? -(getWidth() - detailView.getWidth()) : 0;
                detailView.setTranslationY(startCenterYPosition);
                detailView.setTranslationX(startTranslateXPosition);
                iconView.animate().cancel();
                int finalEndTranslateXPosition1 = finalEndTranslateXPosition;
                // The icon shrinks to zero over 250 ms, and DayRewardAnimListener receives the end
                // position and the four coin values to continue the sequence.
                iconView.animate().scaleY(0).scaleX(0).setDuration(250).setListener(new DayRewardAnimListener(this, finalEndTranslateXPosition1, curRewardCoin, totalCoin, detailViewCurRewardCoin, newRewardCoin)).start();
            }
            moduleBean.setAward(0);
        }
        ISupportService iSupportService = ModuleService.getService(ISupportService.class);
        // Shows the play-end dialog and records the time only when an animation has been triggered
        // and the support service agrees.
        if (rewardPending && iSupportService.needShowPlayEndDialog(moduleBean)) {
            new RewardDialog(getContext()).showDialogWithFlag(moduleBean, true);
            iSupportService.recordLastAutoShowRewardDialogTime(moduleBean.getModuleName());
        }
    }

    /**
     * Opens the standard reward dialog for the current bean, if any.
     */
    public Runnable showDialogTask = new Runnable() {
        @Override
        public void run() {
            if (moduleBean != null) {
                new RewardDialog(getContext()).showDialog(moduleBean);
            }
        }
    };

    public void release() {
        if (animHelper != null) {
            animHelper.release();
        }
        if (detailView != null) {
            detailView.clearAnimation();
            if (detailView.animator != null && detailView.animator.isRunning()) {
                detailView.animator.cancel();
            }
            detailView.setAnimListener(null);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain both ids, since detailView is dereferenced right away.
        iconView = findViewById(R.id.day_reward_icon);
        detailView = findViewById(R.id.day_reward_detail);
        detailView.setAnimListener(this);
        animHelper = new DraggableViewTouchHelper(iconView);
        // Taps on the draggable icon go to a TapListener bound to this view.
        animHelper.tapListener = new TapListener(this);
    }

    /**
     * Slides the panel back to its start side over 800 ms and then regrows the icon over 250 ms.
     * The icon's listener is cleared because a ViewPropertyAnimator keeps its listener across
     * animate() calls, which would otherwise rerun DayRewardAnimListener.
     */
    public Runnable slideOutTask = new Runnable() {
        @Override
        public void run() {
            if (detailView != null) {
                detailView.animate().cancel();
                detailView.animate().translationX(!iconOnRight ? detailView.getWidth() : -getWidth()).setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (iconView != null) {
                                    iconView.animate().cancel();
                                    iconView.animate().scaleX(1f).scaleY(1f).setDuration(250).setListener(null).start();
                                }
                            }
                        })
                        .start();
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // In auto mode each regain of focus repeats the check, so returning to the screen shows
        // any award gained meanwhile.
        if (hasWindowFocus) {
            if (autoShow) {
                playRewardAnimation();
            }
        }
    }

    /**
     * True plays on window focus; false plays on each setData after the first.
     */
    public boolean autoShow = true;

    public void setAuto(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setData(AdModuleExcitationBean moduleBean) {
        // Read before overwriting so that, in manual mode, the first bind never animates.
        boolean firstInitData = this.moduleBean == null;
        this.moduleBean = moduleBean;
        boolean suspendHidden = moduleBean != null && moduleBean.getSuspendHidden() == 1;
        if (iconView != null) {
            iconView.setVisibility(suspendHidden ? VISIBLE : GONE);
            iconView.setReward(moduleBean != null ? moduleBean.getTotalAward() : 0);
        }
        if (moduleBean != null && detailView != null) {
            // Seeds the panel total only while it is still 0, so later beans can be compared
            // against it.
            if (detailView.getCurTotalCoin() == 0) {
                detailView.setCurTotalCoin(moduleBean.getUserCoin());
            }
        }
        if (!autoShow && !firstInitData) {
            playRewardAnimation();
        }
    }
}
