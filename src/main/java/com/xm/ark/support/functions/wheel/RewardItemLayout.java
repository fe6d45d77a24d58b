/*
 * A reward cell of the wheel screen that shows a gift image and a value text, both found by id in
 * the inflated children. setData fills the image and the text, dimming the image for status -1.
 * setImageAnimation loops the gift through a chain of view rotations. setImageAnimation1 runs an
 * endless ValueAnimator that swings and bobs the gift, and keeps it in giftAnimator.
 * onDetachedFromWindow cancels that animator. setTextValue overwrites the text alone.
 */
package com.xm.ark.support.functions.wheel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.support.R;

import unnamed.ImageLoader;
import unnamed.StringDecoder;

/**
 * @Description 奖励item布局
 */

public class RewardItemLayout extends LinearLayout {

    /**
     * Holds the running swing animator from setImageAnimation1, so that a later call or detaching
     * from the window can cancel it.
     */
    public ValueAnimator giftAnimator;

    public RewardItemLayout(Context context) {
        this(context, null);
    }

    public RewardItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops an INFINITE animator from updating the image after the view has
        // left the window.
        if (giftAnimator != null) {
            giftAnimator.cancel();
        }
    }



    /**
     * Requires the layout to hold sceneAdSdk_gift and sceneAdSdk_value children, and url must not
     * be null, since isEmpty is called on it.
     */
    public void setData(String url, String value, int status) {
        ImageView img = findViewById(R.id.sceneAdSdk_gift);

        // An empty url hides the image but keeps its space, so the text does not shift.
        if(url.isEmpty()){
            img.setVisibility(INVISIBLE);
        }else{
            // Status -1 draws the gift at half opacity; any other status draws it fully opaque.
            if (status == -1) {
                img.setAlpha(0.5f);
            } else {
                img.setAlpha(1f);
            }
            ImageLoader.getInstance().displayImage(url, img, ImageOptionUtils.getDefaultOption());
        }
        TextView valueView = findViewById(R.id.sceneAdSdk_value);
        // A value equal to one decoded string is shown as a different decoded string; any other
        // value is shown as given.
        if(StringDecoder.decode("").equals(value)){
            valueView.setText(StringDecoder.decode(""));

        }else {
            valueView.setText(value);

        }
    }

    /**
     * Builds six rotations about the image centre, each starting the next from its end listener in
     * a closed loop. The steps are 0 to -10 degrees in 300 ms, back to 0 in 300 ms, a 100 ms hold,
     * 0 to 10 degrees in 300 ms, back to 0 in 400 ms and another 100 ms hold. One cycle takes 1500
     * ms, and it repeats until the view's animation is replaced or cleared.
     */
    public void setImageAnimation() {
        ImageView imgView = findViewById(R.id.sceneAdSdk_gift);
        Animation Animation1 = new RotateAnimation(0, -10, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        Animation1.setDuration(300);

        Animation Animation2 = new RotateAnimation(-10, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        Animation2.setDuration(300);

        Animation Animation3 = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        Animation3.setDuration(100);

        Animation imageAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        imageAnimation.setDuration(100);

        Animation Animation4 = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        Animation4.setDuration(300);
        Animation Animation5 = new RotateAnimation(10, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        Animation5.setDuration(400);

        Animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                imgView.startAnimation(Animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                  imgView.startAnimation(Animation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                 imgView.startAnimation(Animation4);

            }



            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgView.startAnimation(Animation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgView.startAnimation(imageAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgView.startAnimation(Animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AnimationSet animationSet = new AnimationSet(true);

        // Only the first step is started here; the listeners above carry the loop on from there.
        imgView.startAnimation(Animation1);
    }
    public void setImageAnimation1() {
        final ImageView imgView = findViewById(R.id.sceneAdSdk_gift);
        // Cancelling any earlier animator first keeps two infinite animators from writing to the
        // same image.
        if (giftAnimator != null) {
            giftAnimator.cancel();
        }
        // The value runs 0, 1, 0, -1, 0 over 800 ms, so each keyframe gap lasts 200 ms at a linear
        // rate.
        ValueAnimator animation = ObjectAnimator.ofFloat(0, 1.0f, 0, -1.0f, 0).setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // 设置旋转偏移量（左右旋转角度）
                imgView.setRotation(15 * f);
                // 设置纵向偏移量
                imgView.setTranslationY(Math.abs(30 * f));
            }
        });
        // It repeats without end, so only a cancel stops it, through the next call or
        // onDetachedFromWindow.
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.start();
        giftAnimator = animation;

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(5000);

        AnimationSet animationSetAbout = new AnimationSet(true);
        animationSetAbout.setDuration(5000);

        RotateAnimation rotateAnimationR = new RotateAnimation(15, -15, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);

        RotateAnimation rotateAnimationL = new RotateAnimation(-15, 15, RotateAnimation.RELATIVE_TO_SELF, 1, RotateAnimation.RELATIVE_TO_SELF, 0);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 10);
        translateAnimation.setRepeatMode(RotateAnimation.REVERSE);

        animationSetAbout.addAnimation(rotateAnimationL);
        animationSet.addAnimation(rotateAnimationR);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgView.startAnimation(animationSetAbout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSetAbout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgView.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Unlike setData, this applies no substitution for the decoded special value.
     */
    public void setTextValue(String value) {
        TextView valueView = findViewById(R.id.sceneAdSdk_value);
        valueView.setText(value);
    }

}
