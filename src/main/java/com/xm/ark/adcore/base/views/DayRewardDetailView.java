/*
 * Panel that shows today's extra reward and the total coin count beside the floating reward icon.
 * The constructor inflates its layout into itself and keeps the two text views and their wrapping
 * layout. Its public fields hold the coin values and animator that the owning float view reads,
 * rotates and cancels.
 */
package com.xm.ark.adcore.base.views;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

public class DayRewardDetailView extends RelativeLayout {

    public int curRewardCoin;
    /**
     * Zero until DayRewardFloatView.setData seeds it from the user's coins; that view compares it
     * with the bean to decide whether to animate.
     */
    public int curTotalCoin;
    public int targetCoin;
    public int rewardStep;

    public IntEvaluator evaluator = new IntEvaluator();
    public ValueAnimator animator;
    public TextView extraRewardTV;
    public TextView totalCoinTV;
    public View detailTextLayout;
    public AnimListener animListener;
    // 揭示动画的起止值：今日奖励从 startValue 到 left，总金币从 top 到 right
    public int startValue;
    public int left;
    public int top;
    public int right;

    public DayRewardDetailView(Context context) {
        // Delegates so both constructors inflate the layout.
        this(context, null);
    }

    public int getCurRewardCoin() {
        return curRewardCoin;
    }

    public int getCurTotalCoin() {
        return curTotalCoin;
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    public void setCurTotalCoin(int curTotalCoin) {
        this.curTotalCoin = curTotalCoin;
    }

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        extraRewardTV = findViewById(R.id.extra_reward);
        totalCoinTV = findViewById(R.id.total_coin);
        detailTextLayout = findViewById(R.id.detail_text_layout);
    }

    /**
     * Marker interface with no methods; DayRewardFloatView implements it and registers itself
     * through setAnimListener.
     */
    public interface AnimListener {

    }
}
