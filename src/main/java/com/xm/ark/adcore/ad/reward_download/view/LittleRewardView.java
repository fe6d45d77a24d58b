/*
 * Inflates the reward download layout, moves the hand view along Y, rotates the fo_light view and
 * reports events through EventReporter. The animations are built and attached in the constructor,
 * started in onAttachedToWindow and cleared in onDetachedFromWindow. A touch that begins on the
 * view calls ViewUtils.removeParent on it and reports an event before the touch is passed on.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventReporter;
import unnamed.StringDecoder;

public class LittleRewardView extends FrameLayout {

    public View handView;
    public View lightView;

    public TranslateAnimation handAnimation;
    public RotateAnimation lightAnimation;

    public LittleRewardView(Context context) {
        this(context, null);
    }

    public LittleRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_little_reward_download_layout, this);

        // 初始化手的动画
        handView = findViewById(R.id.hand);
        // Moves the hand from dip2px(10) below its layout position to dip2px(15) above it in 500
        // ms. With the default RESTART repeat mode the hand jumps back to the start each cycle,
        // and it repeats until the animation is cleared.
        handAnimation = new TranslateAnimation(0, 0, PxUtils.dip2px(10),
                -PxUtils.dip2px(15));
        handAnimation.setDuration(500);
        handAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        handView.setAnimation(handAnimation);

        // 奖励文字使用自定义字体
        TextView goldText = findViewById(R.id.reward_text);
        // Typeface.createFromAsset throws if the asset path does not resolve, so the font file
        // must ship in the app's assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), StringDecoder.decode(""));
        goldText.setTypeface(typeface);

        // 初始化光效旋转动画
        lightView = findViewById(R.id.fo_light);
        // Spins a full turn about the view's own centre (0.5f, 0.5f relative to self) every 2.5 s,
        // and the linear interpolator keeps the speed even across repeats.
        lightAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        lightAnimation.setInterpolator(new LinearInterpolator());
        lightAnimation.setDuration(2500);
        lightAnimation.setRepeatCount(Animation.INFINITE);
        lightView.setAnimation(lightAnimation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.removeParent(this);
            Map<String, String> extras = new HashMap<>();
            extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
            EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), extras);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handAnimation != null) {
            handAnimation.start();
        }
        if (lightAnimation != null) {
            lightAnimation.start();
        }
        Map<String, String> extras = new HashMap<>();
        extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
        EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), extras);
    }

    /**
     * Clearing the animations on detach stops their infinite repeats, and onAttachedToWindow
     * starts them again if the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handView != null) {
            handView.clearAnimation();
        }
        if (lightView != null) {
            lightView.clearAnimation();
        }
    }
}
