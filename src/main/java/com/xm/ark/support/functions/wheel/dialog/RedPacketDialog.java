/*
 * Full-screen red-packet dialog. The user taps a Lottie animation to load and play a rewarded ad,
 * and finishing the ad triggers requestOpenReward(). A close button appears after a countdown. The
 * countdown starts at 3 seconds on a Timer thread, and WheelController's countdown config can
 * replace it. Subclasses override requestOpenReward() to claim a different reward while reusing
 * the ad and countdown flow. dismiss() cancels the timer and destroys the ad worker.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wheel.data.WheelGetRedPacketReward;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.CloseButtonRevealTask;
import unnamed.LoadingDialog2;
import unnamed.RedPacketDismissListener;
import unnamed.StringDecoder;

/**
 * 红包弹窗
 */

public class RedPacketDialog extends LoadingDialog2 implements View.OnClickListener {

    public static final String DEFAULT_AD_ID = StringDecoder.decode("");
    /**
     * Read only in onCreate, which runs on the first show(), so show() must set it first.
     */
    public int rewardAmount;
    public SceneAdRequest adRequest;
    public View closeButton;
    public Timer countdownTimer;
    /**
     * Decremented once a second on the Timer thread and also rewritten by the config callback; at
     * zero or below the close button is revealed.
     */
    public int remainingSeconds = 3;
    /**
     * Guards against starting a second ad load while one is in progress; it is reset on load
     * failure and after the ad is shown.
     */
    public boolean isAdLoading;
    public AdWorker adWorker;

    public RedPacketDialog(Context context) {
        // Passes -1 as the layout, because onCreate inflates and sets the content view itself.
        super(context, R.style.SceneDialogFullScreen, -1);
        setCancelable(false);
        adRequest = new SceneAdRequest(StringDecoder.decode(""));
    }

    @Override
    public void dismiss() {
        // Cancelling the timer here stops a pending tick from posting the reveal task after the
        // dialog has closed.
        super.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View mContentView = inflater.inflate(R.layout.scenesdk_wheel_redpacket_dialog_layout, null);
        setContentView(mContentView);

        LottieAnimationView lottieView = findViewById(R.id.lottie_view);
        lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        lottieView.setAnimation(StringDecoder.decode(""));
        lottieView.playAnimation();
        lottieView.setOnClickListener(this);

        TextView rewardMoneyView = findViewById(R.id.reward_money);
        rewardMoneyView.setText(rewardAmount + "");
        // If the font asset fails to load, the exception is swallowed and the text keeps its
        // default typeface.
        try {
            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            rewardMoneyView.setTypeface(fontFace);
        } catch (Exception e) {
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        StatusBarUtil.translateDialog(getWindow());

        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remainingSeconds--;
                if (remainingSeconds <= 0) {
                    // The tick runs off the UI thread, so the reveal is posted through the view to
                    // run on its thread.
                    closeButton.post(new CloseButtonRevealTask(RedPacketDialog.this));
                    countdownTimer.cancel();
                }
            }
        }, 1000L, 1000L);

        WheelController.getIns(getContext()).requestCountdownTimeConfig(new ICommonRequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // When the response lacks the key, the default 3-second countdown stays in
                    // effect.
                    if (!jsonObject.has(StringDecoder.decode(""))) {
                        return;
                    }

                    int totalDelay = jsonObject.getInt(StringDecoder.decode(""));
                    // Subtracts the seconds already elapsed from the configured total. Example:
                    // after one tick, remainingSeconds is 2, so a total of 5 gives 5 - (3 - 2) = 4
                    // seconds left.
                    remainingSeconds = totalDelay - (3 - remainingSeconds);
                    // If the configured total has already passed, the button is revealed at once.
                    // Example: total 1 after two ticks gives 1 - 2 = -1, which is clamped to 0.
                    if (remainingSeconds < 1) {
                        remainingSeconds = 0;
                        closeButton.post(new CloseButtonRevealTask(RedPacketDialog.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks on the animation are ignored while a load is pending. Any previous worker is
        // destroyed so that only one stays alive.
        if (viewId == R.id.lottie_view && !isAdLoading) {
            isAdLoading = true;
            if (adWorker != null) {
                adWorker.destroy();
            }
            final AdWorker worker = new AdWorker(activity, adRequest);
            adWorker = worker;
            worker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdFailed(String errCode) {
                    isAdLoading = false;
                    ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdLoaded() {
                    if (isDestroy()) {
                        return;
                    }
                    // Shows the ad and then clears the flag, so a later tap can load another ad.
                    worker.show(activity);
                    isAdLoading = false;
                }

                @Override
                public void onRewardFinish() {
                    // Runs the overridable claim step; ExtraRedPacketDialog replaces it with a
                    // slot-based claim.
                    requestOpenReward();
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                }
            });
            worker.load();
        } else if (viewId == R.id.close_btn) {
            RedPacketDialog.this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Claims the plain red-packet reward. On success it hides this dialog's content, keeping the
     * dialog itself open, and shows the coin amount in a RedpacketResultDialog.
     */
    public void requestOpenReward() {
        WheelController.getIns(getContext()).requestWheelRedPacketReward(new ICommonRequestListener<WheelGetRedPacketReward>() {
            @Override
            public void onFail(String message) {
                ToastUtils.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(WheelGetRedPacketReward reward) {
                getContentView().setVisibility(View.GONE);
                RedpacketResultDialog resultDialog = new RedpacketResultDialog(activity);
                resultDialog.setOnDismissListener(new RedPacketDismissListener(RedPacketDialog.this));
                resultDialog.show(reward.getAwardCoin() + "");
            }
        });
    }

    public void show(final int rewardGold, SceneAdRequest adRequest) {
        rewardAmount = rewardGold;
        // A null request keeps the default built in the constructor.
        if (adRequest != null) {
            this.adRequest = adRequest;
        }
        super.show();
    }
}
