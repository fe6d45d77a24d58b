/*
 * Base for full-screen dialogs that play an enter animation each time they start and an exit
 * animation before they close. The constructor fetches both animations and hooks the exit one so
 * that its end performs the real dismiss. onCreate inflates the subclass layout, stretches the
 * window and turns taps on the content frame into a cancel. Every dismiss and cancel goes through
 * the overridden dismiss(), which waits for the exit animation when there is one, while
 * dismissNoAnimation closes at once.
 */
package com.xm.ark.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.R;
import com.xm.ark.base.animation.AnimationUtil;

/**
 * Description: 带进出场动画的Dialog基类
 */
public abstract class AnimationDialog extends AppCompatDialog {
    /**
     * Set in onCreate to the window's content frame; it stays null before then or when there is no
     * window, and in that case neither animation plays and dismiss closes immediately.
     */
    public ViewGroup mDialogView;

    @Nullable
    private AnimationSet mAnimIn;

    @Nullable
    private AnimationSet mAnimOut;

    public boolean mOnCancelable = true;
    public boolean mCanceledOnTouchOutside = true;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.common_animation_dialog);
    }


    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // These overridable getters run during construction, before a subclass's own fields are
        // initialized, so overrides must not depend on them; returning null turns that animation
        // off.
        mAnimIn = getInAnimation();
        mAnimOut = getOutAnimation();

        initAnimListener();
    }

    /**
     * 子类必须定义此方法返回当前页面的布局id
     * 用于setContentView(layoutID)
     * @return 返回当前页面的布局id
     */
    public abstract int getLayoutResource();


    /**
     * 在onCreate结束时调用，子类在此方法中进行初始化
     */
    public abstract void init();

    private void dismissWithAnimation() {
        if (mDialogView != null && mAnimOut != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    private void initAnimListener() {
        if (mAnimOut != null) {
            mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Posting defers the real dismiss to a later turn of the message loop, so the
                    // window is not torn down from inside the animation callback.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            callDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    private void startWithAnimation() {
        if (mDialogView != null && mAnimIn != null) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    public void callDismiss() {
        super.dismiss();
    }

    @Nullable
    public AnimationSet getOutAnimation() {
        return AnimationUtil.getCenterScaleOutAnimation(getContext());
    }

    @Nullable
    public AnimationSet getInAnimation() {
        return AnimationUtil.getCenterScaleInAnimation(getContext());
    }

    public void dismissNoAnimation() {
        callDismiss();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutResource());
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialogView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            mDialogView.setPadding(0, 0, 0, 0);
            // 避免干扰, 设置所有子View都可以点击
            for (int i = 0; i < mDialogView.getChildCount(); i++) {
                mDialogView.getChildAt(i).setClickable(true);
            }
            mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnCancelable && mCanceledOnTouchOutside && isShowing()) {
                        cancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);

        // Routes cancel, whether from the back key or an outside tap, through the animated
        // dismiss; a subclass that sets its own cancel listener in init replaces this one.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AnimationDialog.this.dismiss();
            }
        });
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each show replays the enter animation.
        startWithAnimation();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mOnCancelable = cancelable;
        if (!cancelable) {
            mCanceledOnTouchOutside = false;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
    }

}
