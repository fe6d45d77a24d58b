/*
 * Full-size overlay, hidden at first, that shows a gift layout 228dp square, centred over a
 * semi-transparent black background. openGiftAnimation starts five view animations together and
 * makes the overlay visible. When the left-top coin animation ends, it calls the listener and
 * hides the overlay again, so that one animation sets how long the overlay stays on screen.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.views.others.SimpleAnimationListener;

/**
 * Description: 通用的领取红包类view
 */
public class CommonRewardGiftView extends RelativeLayout {
    public CommonRewardGiftView(Context context) {
        // Delegates with null attributes, so code-created and XML-inflated instances share the
        // same setup.
        this(context, null);
    }

    public CommonRewardGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setVisibility(GONE);
        // Inflated with this as parent but not attached, so it can be added below with explicit
        // layout params.
        View giftView = LayoutInflater.from(context).inflate(R.layout.scenesdk_common_get_gift_layout, this, false);

        // The WRAP_CONTENT sizes are overwritten at once by 228dp converted to pixels.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = PxUtils.dip2px(228);
        layoutParams.height = PxUtils.dip2px(228);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(giftView, layoutParams);

        // The 0x88 alpha gives a partly transparent black scrim behind the gift.
        setBackgroundColor(Color.parseColor("#88000000"));

    }


    public void openGiftAnimation(IAnimationListener animationListener) {
        View anim_bg = findViewById(R.id.scene_ad_sdk_gift_anim_bg);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_bg);
        anim_bg.startAnimation(anim);


        View anim_gift = findViewById(R.id.scene_ad_sdk_gift_anim_gift);
        Animation animGift = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_gift);
        anim_gift.startAnimation(animGift);


        View bigCoinView = findViewById(R.id.scene_ad_sdk_gift_anim_big_coin);
        Animation bigCoinAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_big_coin);
        bigCoinView.startAnimation(bigCoinAnim);


        View leftCoinView = findViewById(R.id.scene_ad_sdk_gift_anim_left_top_coin);
        Animation leftCoinAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_left_top_coin);
        leftCoinView.startAnimation(leftCoinAnim);
        // Only this animation's end triggers the callback and hides the overlay. Any animation
        // still running at that moment disappears with it.
        leftCoinAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is optional; with null, the overlay simply hides.
                if (animationListener != null) {
                    animationListener.onEnd();
                }
                setVisibility(GONE);
            }
        });


        View rightCoinView = findViewById(R.id.scene_ad_sdk_gift_anim_right_top_coin);
        Animation rightCoinAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_right_top_coin);
        rightCoinView.startAnimation(rightCoinAnim);


        // The view becomes visible only after all animations are started, so they play from the
        // first frame it is shown.
        setVisibility(VISIBLE);
    }


    /**
     * 领取红包以后的动画回调
     */
    public interface IAnimationListener{
        void onEnd();
    }
}
