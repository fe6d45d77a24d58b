/*
 * Full-screen extra-reward dialog that cannot be cancelled. It shows the configured reward and
 * remaining play count, then plays a rewarded ad before claiming the reward. setExtraData must run
 * before the dialog starts, because onStart only fills the texts when extConfigs is set. While
 * started, it listens on EventBus for WheelEvent and dismisses itself on event code 9. The
 * AdWorker is created once on the first claim click and reused after that. dismiss() does not free
 * it; the owner must call destroy().
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wheel.data.WheelDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoadingDialog2;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

/**
 * 额外奖励弹窗
 */

public class ExtraRewardDialog extends LoadingDialog2 implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set from the constructor's context, so that context must be an Activity or the cast throws
     * ClassCastException.
     */
    public Activity hostActivity;
    public SceneAdPath adPath;
    public TextView playTimesText;
    public TextView rewardText;
    public WheelDataBean.ExtConfigs extConfigs;
    public AdWorker adWorker;

    public ExtraRewardDialog(Context context) {
        super(context, R.style.TranslucentDialog, R.layout.scenesdk_wheel_extra_reward_dialog_layout);
        hostActivity = (Activity) context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Frees the lazily created ad worker; a no-op if the claim button was never pressed.
     */
    public void destroy() {
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        playTimesText = findViewById(R.id.play_times);
        rewardText = findViewById(R.id.reward);
        // Typeface.createFromAsset throws on a missing asset rather than returning null, and
        // nothing catches it here.
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
        if (fontFace != null) {
            rewardText.setTypeface(fontFace);
        }
        TextView unitText = findViewById(R.id.reward_unit);
        unitText.setText(RewardUnitUtils.getRewardUnit());
        findViewById(R.id.get_reward_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events are only handled while the
        // dialog is visible.
        EventBus.getDefault().register(this);
        if (extConfigs != null) {
            rewardText.setText(extConfigs.getReward());
            // Fills the play-count format string with extConfigs.getLessLotteryCount(). If
            // setExtraData was not called, both texts keep their layout values.
            playTimesText.setText(String.format(StringDecoder.decode(""), extConfigs.getLessLotteryCount()));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            // Code 9 is the only event this dialog reacts to; every other code is ignored.
            case 9:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setExtraData(WheelDataBean.ExtConfigs config, SceneAdPath path) {
        adPath = path;
        extConfigs = config;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            dismiss();
        } else if (id == R.id.get_reward_btn) {
            // Built only once; later clicks reuse the same worker and its listener, and just call
            // load() again.
            if (adWorker == null) {
                SceneAdRequest request = new SceneAdRequest(StringDecoder.decode(""), adPath);
                adWorker = new AdWorker(hostActivity, request, null, new SimpleAdListener() {
                    @Override
                    public void onAdFailed(final String errorCode) {
                        // Each callback returns early when isDestroy() reports true, so nothing
                        // touches a torn-down dialog.
                        if (isDestroy()) {
                            return;
                        }
                        if (extConfigs != null) {
                            // A failed ad still claims the reward by the config id, so the user is
                            // not left without it.
                            WheelController.getIns(getContext()).requestWheelGetReward(extConfigs.getId());
                        }
                        // 隐藏加载框
                        if (hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).hideDialog();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        if (isDestroy()) {
                            return;
                        }
                        if (hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).hideDialog();
                        }
                        if (adWorker != null) {
                            adWorker.show(hostActivity);
                        }
                    }

                    @Override
                    public void onRewardFinish() {
                        if (isDestroy()) {
                            return;
                        }
                        if (extConfigs != null) {
                            // The claim is sent here after the rewarded ad finishes; onAdLoaded
                            // only displays the ad.
                            WheelController.getIns(getContext()).requestWheelGetReward(extConfigs.getId());
                        }
                    }
                });
            }

            // The host's loading dialog is shown after load() starts and stays until a callback
            // hides it; this only applies when the host is a BaseActivity.
            adWorker.load();

            // 显示加载框
            if (hostActivity instanceof BaseActivity) {
                ((BaseActivity) hostActivity).showDialog();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
