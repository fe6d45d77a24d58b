/*
 * Full-screen, non-cancelable loading dialog shown before a rewarded video, showing the coins the
 * video gives and the user's current coins and balance. show(bean) must be used, because onCreate
 * reads the bean's coin and tips and needs the bean set. onCreate spins a light view endlessly,
 * fills in the reward text, then asks the user service for user info from the network and fills
 * the coin line when the reply arrives. onStop stops the spin.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.math.BigDecimal;

import unnamed.LoadingDialog2;
import unnamed.StringDecoder;

public class WatchAdDelegateDialog extends LoadingDialog2 {

    /**
     * Set by show(bean) before the dialog appears; onCreate reads it.
     */
    public VideoAdTransitionBean adBean;

    public View lightView;
    public TextView userCoinInfo;
    public TextView watchTips;

    public WatchAdDelegateDialog(@NonNull Context context) {
        super(context, R.layout.scenesdk_watch_ad_delegae_layout);
        // Neither the back key nor an outside touch dismisses it; closing is left to code that
        // holds the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to fill the screen in both directions.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        lightView = findViewById(R.id.fo_light);
        // Rotates about its own center from 0 to 360 degrees every 2500 ms at constant speed,
        // repeating until onStop clears it.
        RotateAnimation mRotateAnimation = new RotateAnimation(0.0F, 360.0F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        LinearInterpolator mInterpolator = new LinearInterpolator();
        mRotateAnimation.setInterpolator(mInterpolator);
        mRotateAnimation.setDuration(2500);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        lightView.setAnimation(mRotateAnimation);
        mRotateAnimation.start();

        userCoinInfo = findViewById(R.id.user_coin_info);
        watchTips = findViewById(R.id.watch_tips);

        TextView rewardCoinTip = findViewById(R.id.reward_coin_tip);
        // The bean's reward coin is formatted into a template from StringDecoder.
        rewardCoinTip.setText(String.format(StringDecoder.decode(""), adBean.getCoin()));
        IUserService userService = ModuleService.getService(IUserService.class);
        userService.getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onFail(String msg) {
                // Without user info the coin line becomes INVISIBLE, which keeps its layout space.
                if (userCoinInfo != null) {
                    userCoinInfo.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean != null && userCoinInfo != null) {
                    CoinBean coinBean = userInfoBean.getUserCoin();
                    // Coins default to 0 when the reply carries no coin bean.
                    int coin = 0;
                    if (coinBean != null) {
                        coin = coinBean.getCoin();
                    }
                    BigDecimal rmb = userInfoBean.getBalance();
                    userCoinInfo.setText(String.format(StringDecoder.decode(""), coin, rmb));
                    userCoinInfo.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tips replace the layout's text only when they are present and non-empty.
        if (!TextUtils.isEmpty(adBean.getTips())) {
            watchTips.setText(adBean.getTips());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the endless rotation when the dialog stops.
        if (lightView != null) {
            lightView.clearAnimation();
        }
    }

    public void show(VideoAdTransitionBean bean) {
        // A null bean is ignored, and nothing is shown.
        if (bean == null) {
            return;
        }
        this.adBean = bean;
        super.show();
    }
}
