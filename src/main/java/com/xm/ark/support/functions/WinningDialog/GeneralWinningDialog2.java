/*
 * Runs a full-screen reward dialog as an activity. It reads its configuration bean from the
 * launching intent and shows the reward amount in a ticker view. It drives up to four ad workers:
 * a rewarded "double" ad, a flow ad placed in adContainer, a close ad shown when the user leaves,
 * and an ad loaded once the double ad shows and displayed when it closes. Close-button visibility
 * comes from three sources: the countdown timer, the simulate-click rule and the ad callbacks.
 * Doubling results arrive through an IDoubleListener or through main-thread event-bus handlers;
 * these update the ticker and hide the loading dialog that onRewardFinish opened.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventReporter;
import unnamed.AdSdkCore;
import unnamed.RewardUnitUtils;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;
import unnamed.ShowMoreBtnRunnable;
import unnamed.GiftAnimationCallback;
import unnamed.DoubleVideoTransitionCallback;
import unnamed.ViewNowClickListener;

public class GeneralWinningDialog2 extends BaseActivity implements View.OnClickListener {
    public static final int DOUBLE_CODE = 10004;
    public GeneralWinningDialogBean dialogBean;
    public TickerView tickerView;
    public ImageView closeMiddleBtn;
    public ImageView videoIcon;
    public TextView countDownCloseText;
    public ImageView closeBtn;
    /**
     * Seconds left before the close control appears. The Timer thread decrements it and the
     * handler's main-thread runnables read it.
     */
    public int countDown = 3;
    /**
     * Created in onCreate before showCloseButton schedules on it. Cancelled when the countdown
     * reaches zero and again in onDestroy.
     */
    public Timer countDownTimer;
    public TextView doubleBtn;
    public TextView multipleTagText;
    public AdWorker doubleAdWorker;
    public AdWorker flowAdWorker;
    public AdWorker afterDoubleAdWorker;
    public TextView viewNowBtn;
    public ViewGroup adContainer;
    public TextView rewardTipText;
    public Context context;
    public CommonRewardGiftView rewardGiftView;
    public AdWorker closeAdWorker;
    /**
     * Set only by the close ad's onAdLoaded. It gates every path in onClick that would show the
     * close ad instead of finishing.
     */
    public boolean isCloseAdLoaded;
    /**
     * Set only by the double ad's onAdLoaded. While it is false, the double button shows the "no
     * ad" toast instead of starting the video flow.
     */
    public boolean isDoubleAdLoaded;
    public SceneAdPath adPath;
    public TextView tipsText;
    public View animImage;
    public TextView countDownMiddleText;
    public TextView userCoinText;

    public static final String CONFIG;
    /**
     * Intent extra key for a serialized GeneralWinningDialogBean. onCreate checks it only when the
     * CONFIG_STRING extra is absent.
     */
    public static final String CONFIG_JSON_OBJECT;

    /**
     * Intent extra key for the bean as a JSON string; onCreate parses it with fastjson.
     */
    public static final String CONFIG_STRING;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Decoded once at class load, so every instance reads the same keys.
        CONFIG = StringDecoder.decode("");
        CONFIG_JSON_OBJECT = StringDecoder.decode("");
        CONFIG_STRING = StringDecoder.decode("");
    }

    public RelativeLayout contentLayout;
    /**
     * The result of calculateOpenSimulateClick, cached when the close ad finishes loading. The
     * more button's jump type 3 reads this cached value rather than recomputing it, so it stays
     * false until the close ad loads.
     */
    public boolean canSimulateClick;

    /**
     * A value of 0 hides the double button and its video icon; any other value shows them. Called
     * with the bean's flag when the double ad loads, and with 0 after the reward finishes so the
     * button cannot be used twice. The multiple tag follows the same visibility only when
     * isShowMultiple is true, and its animation starts in that case even if the tag is hidden.
     */
    public static void updateDoubleBtn(final GeneralWinningDialog2 dialog, final int isShowDoubleBtn) {
        dialog.doubleBtn.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);
        dialog.videoIcon.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(dialog.dialogBean.getDoubleBtnText())) {
            dialog.doubleBtn.setText(StringDecoder.decode(""));
        } else {
            dialog.doubleBtn.setText(dialog.dialogBean.getDoubleBtnText());
        }

        if (dialog.dialogBean.isShowMultiple()) {
            dialog.multipleTagText.setVisibility(isShowDoubleBtn != 0 ? View.VISIBLE : View.GONE);
            dialog.multipleTagText.setText(String.format(StringDecoder.decode(""), dialog.dialogBean.getMultiple()));

            Animation animation = AnimationUtils.loadAnimation(dialog, R.anim.sceneadsdk_double_btn_tag_anim);
            dialog.multipleTagText.startAnimation(animation);
        }
    }

    /**
     * Goes through runOnUiThread so ad callbacks can call it from any thread. A value of 0 hides
     * the container and any other value shows it.
     */
    public static void setAdContainerVisibility(final GeneralWinningDialog2 dialog, final int isShow) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adContainer.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper. Timer ticks post their view updates through it.
     */
    public Handler handler = new Handler();

    //倒数计时关闭
    public final void showCloseButton(int closeType, boolean isBannerShowFail) {
        // While the simulate-click rule is active, the close button stays hidden and the view-now
        // flow is used instead. Flow ad failure paths pass isBannerShowFail as true to get past
        // this check. closeType 1 starts a countdown in the middle or corner slot. Any other type
        // shows the close control at once when the multiple tag is enabled, and otherwise hides it
        // until a double-ad callback reveals it.
        if (calculateOpenSimulateClick() && !isBannerShowFail) {
            closeBtn.setVisibility(View.GONE);
            return;
        }
        if (closeType == 1) {
            if (closeType == 1) {
                if (dialogBean.isDisplayMiddleCloseBtn()) {
                    closeBtn.setVisibility(View.GONE);
                    countDownMiddleText.setVisibility(View.VISIBLE);
                    closeMiddleBtn.setVisibility(View.GONE);
                    countDownMiddleText.setText(String.format(StringDecoder.decode(""), countDown));
                } else {
                    countDownCloseText.setVisibility(View.VISIBLE);
                    closeBtn.setVisibility(View.GONE);
                    countDownCloseText.setText(String.format(StringDecoder.decode(""), countDown));
                }
            }

            // The first tick fires after one second and repeats every second. With countDown at 3,
            // the label reads 3, then 2 after one second and 1 after two seconds. The third tick
            // reaches 0, which swaps the label for the close button and cancels the timer.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Decremented on the Timer's background thread. The view changes are posted to
                    // the handler because views may only be touched on the main thread.
                    countDown--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (countDown <= 0) {
                                if (dialogBean.isDisplayMiddleCloseBtn()) {
                                    countDownMiddleText.setVisibility(View.GONE);
                                    closeMiddleBtn.setVisibility(View.VISIBLE);
                                } else {
                                    countDownCloseText.setVisibility(View.GONE);
                                    closeBtn.setVisibility(View.VISIBLE);
                                }

                                // Cancelling stops further ticks, so countDown does not keep
                                // falling and the button is not reset on later ticks.
                                countDownTimer.cancel();
                            } else {
                                if (dialogBean.isDisplayMiddleCloseBtn()) {
                                    countDownMiddleText.setText(String.format(StringDecoder.decode(""), countDown));
                                } else {
                                    countDownCloseText.setText(String.format(StringDecoder.decode(""), countDown));
                                }
                            }
                        }
                    });
                }
            };
            countDownTimer.schedule(timerTask, 1000, 1000);
        } else {
            if (dialogBean.isShowMultiple()) {
                if (dialogBean.isDisplayMiddleCloseBtn()) {
                    countDownMiddleText.setVisibility(View.GONE);
                    closeMiddleBtn.setVisibility(View.VISIBLE);
                    closeBtn.setVisibility(View.GONE);
                } else {
                    countDownCloseText.setVisibility(View.GONE);
                    closeBtn.setVisibility(View.VISIBLE);
                }
            } else {
                closeBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close controls show the close ad when one is configured and loaded. In that case the
        // content is hidden and the close ad's onAdClosed finishes the activity; otherwise the
        // activity finishes at once. The deep link and the tracking event run in both cases.
        if (v.getId() == R.id.sceneAdSdk_close || v.getId() == R.id.sceneAdSdk_close_middle) {
            if (dialogBean.getCloseDialogPosition() != null && isCloseAdLoaded) {
                closeAdWorker.show(this);
                contentLayout.setVisibility(View.INVISIBLE);
            } else {
                finish();
            }
            SceneJumpHelper.dispatchDeepLink(this, StringDecoder.decode(""));
            trackDialogEvent(StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // The more button's behaviour depends on its jump type. Type -1 reports and closes.
            // Type 1 shows the close ad with an optional toast. Type 0 runs the wechat task. Type
            // 2 closes and opens the wheel. Type 3 plays the gift animation. Type 4 dispatches a
            // deep link. Any other value does nothing here apart from the click tracking at the
            // end.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String btnName = dialogBean.getMoreBtnText();
                EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode("") + btnName, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                if (dialogBean.getCloseDialogPosition() != null && isCloseAdLoaded && closeAdWorker != null) {
                    closeAdWorker.show(this);
                    String closeTipsText = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeTipsText)) {
                        ToastUtils.showSingleToast(this, closeTipsText);
                    }
                } else {
                    finish();
                }
                trackDialogEvent(StringDecoder.decode(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                String btnName = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.decode(""));
                trackDialogEvent(StringDecoder.decode(""));
                EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode("") + btnName, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                // finish only schedules the activity's end, so the method continues and the wheel
                // still opens after it.
                finish();
                AdSdkCore.openWheel2(dialogBean.getStartFrom(), adPath);
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                // Reads the cached canSimulateClick, which stays false until the close ad has
                // loaded. The gift view is added to the decor view only once and is reused on
                // later clicks.
                if (canSimulateClick && isCloseAdLoaded && closeAdWorker != null) {
                    if (rewardGiftView == null) {
                        rewardGiftView = new CommonRewardGiftView(this);
                        ((ViewGroup) getWindow().getDecorView()).addView(rewardGiftView,
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    rewardGiftView.openGiftAnimation(new GiftAnimationCallback(this));
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                String btnName = dialogBean.getMoreBtnText();
                EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode("") + btnName, "");
                SceneJumpHelper.dispatchDeepLink(this, StringDecoder.decode(""));
                finish();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            trackDialogEvent(StringDecoder.decode(""));
            EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode(""), "");

            // The transition and rewarded video start only when the double ad has loaded;
            // otherwise the user gets the "no ad" toast.
            if (isDoubleAdLoaded && doubleAdWorker != null) {
                VideoAdTransitionBean bean = new VideoAdTransitionBean();
                // Computes the extra coins that doubling adds on top of the reward. For example,
                // reward 100 with multiple "2" gives 100 × 1 = 100, and with multiple "3" gives
                // 200. A null or non-numeric multiple throws NumberFormatException.
                int gold = dialogBean.getReward() * (Integer.valueOf(dialogBean.getMultiple()) - 1);
                bean.setCoin(gold);

                VideoAdTransitionController.getIns().showTransitionIfNeed(this, bean, new DoubleVideoTransitionCallback(this));
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a map of four entries (title, the reward as a string, the coin source and the source
     * title) and reports it under one event name. onClick and the flow ad's click callback both
     * use it.
     */
    public final void trackDialogEvent(String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), title);
        params.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        params.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        params.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        EventReporter.getInstance(this).reportMap(StringDecoder.decode(""), params);
    }

    //获取模拟点击规则
    public boolean calculateOpenSimulateClick() {
        // Applies only when the more button's jump type is 3 and a simulate-click configuration
        // exists. It subtracts the threshold from the current count and requires a positive result
        // that is a multiple of the interval, where an interval of 0 means every time. For
        // example, current 7 and threshold 3 give 4, which passes with an interval of 2 but fails
        // with 3. Current 3 and threshold 3 give 0, which always fails.
        boolean canSimulateClick = false;
        boolean isOpenSimulateClick = dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null;
        if (isOpenSimulateClick) {
            int multiple = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int everyTimes = dialogBean.getSimulateClick().getEveryNumTimes();

            canSimulateClick = multiple > 0 && (everyTimes == 0 || multiple % everyTimes == 0);
        }
        return canSimulateClick;
    }

    /**
     * Taken from DoubleRequestSaver near the end of onCreate. When it is present, onRewardFinish
     * uses it to double the reward instead of the wheel controller. Cleared in onDestroy.
     */
    public IGeneralDialogDoubleRequest doubleRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog_2);
        // Both flags start false and only the matching ad's onAdLoaded sets them, so no ad is
        // shown before it has loaded.
        isDoubleAdLoaded = isCloseAdLoaded = false;

        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        countDownCloseText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);

        // Must exist before showCloseButton is called further down, because that method schedules
        // on this timer.
        countDownTimer = new Timer();

        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        videoIcon = findViewById(R.id.iv_video);
        viewNowBtn = findViewById(R.id.sceneAdSd_view_now_btn);
        doubleBtn.setOnClickListener(this);
        TextView moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);

        // 使用倍数动画
        multipleTagText = findViewById(R.id.sceneAdSd_num_anim);
        adContainer = findViewById(R.id.xmSceneAdContainer);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);
        closeMiddleBtn = findViewById(R.id.sceneAdSdk_close_middle);
        closeMiddleBtn.setOnClickListener(this);
        countDownMiddleText = findViewById(R.id.sceneAdSdk_count_down_middle);
        // Registered before the bean is parsed. onDestroy unregisters it, and that also runs when
        // the activity finishes early because no bean was found.
        EventBus.getDefault().register(this);
        // 区分是json字符串还是平台POJO对象
        try {
            Intent intent = getIntent();
            // A JSON string extra takes priority over a serialized bean. If neither is present, a
            // toast is shown and dialogBean stays null.
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String json = intent.getStringExtra(CONFIG_STRING);
                dialogBean = JSON.parseObject(json, GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.decode(""), 1).show();
            }

            // Falls back to an empty SceneAdPath, so each ad request below always has a path to
            // attach.
            Parcelable adPathParcelable = intent.getParcelableExtra(StringDecoder.decode(""));
            if (adPathParcelable != null) {
                adPath = ((SceneAdPath) adPathParcelable);
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {

        }

        // Any exception swallowed above leaves dialogBean unset. The activity then closes before
        // any view is filled or any ad is requested.
        if (dialogBean == null) {
            finish();
            return;
        }

        // Without a unit in the bean, both unit labels get the shared unit replacement. With a
        // unit, only the first label is set from the bean.
        if (dialogBean.getRewardUnit() == null) {
            TextView rewardUnitView1 = findViewById(R.id.general_winning_unit1);
            RewardUnitUtils.replaceRewardUnit(rewardUnitView1);

            TextView rewardUnitView2 = findViewById(R.id.general_winning_unit2);
            RewardUnitUtils.replaceRewardUnit(rewardUnitView2);
        } else {
            TextView rewardUnitView1 = findViewById(R.id.general_winning_unit1);
            rewardUnitView1.setText(dialogBean.getRewardUnit());
        }

        // Tips are rendered as HTML, and only when the bean has non-empty tips and the layout
        // contains the tips view.
        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            if (tipsText != null) {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(Html.fromHtml(dialogBean.getTips()));
            }
        }

        if (dialogBean == null) {
            finish();
        } else {
            // Runs before any ad worker exists. Later ad callbacks may change close-button
            // visibility again.
            showCloseButton(dialogBean.getCloseType(), false);

            int isShowMoreBtn = dialogBean.getIsShowMoreBtn();
            String moreBtnText = dialogBean.getMoreBtnText();
            if (!TextUtils.isEmpty(moreBtnText)) {
                moreBtn.setText(moreBtnText);
            }
            // The first setText passes false, and its pattern is built around the digit count of
            // the target value. The second call then sets the real value. The third-party "before"
            // string, when present, replaces the plain reward.
            if (dialogBean.getThirdPartyDoubleBefore() == null) {
                if (dialogBean.getThirdPartyDoubleBefore() == null) {
                    String tickFrom = String.valueOf(dialogBean.getReward());
                    //关闭动画效果
                    tickerView.setText(String.format(StringDecoder.decode("") + tickFrom.length() + StringDecoder.decode(""), 0), false);
                    tickerView.setText(tickFrom);
                }
            } else {
                String tickFrom = dialogBean.getThirdPartyDoubleBefore();
                //关闭动画效果
                tickerView.setText(String.format(StringDecoder.decode("") + tickFrom.length() + StringDecoder.decode(""), 0), false);
                tickerView.setText(dialogBean.getThirdPartyDoubleBefore());
            }

            // A non-empty reward tip swaps the first unit label for the second one and shows the
            // tip text.
            if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
                findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
                findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
                rewardTipText.setVisibility(View.VISIBLE);
                rewardTipText.setText(dialogBean.getRewardTip());
            }

            int isShowAd = dialogBean.getIsShowAd();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(isShowAd == 0 ? View.GONE : View.VISIBLE);
                }
            });

            // A reward of -1 marks a dialog with no coin amount, so the whole ticker row is
            // hidden.
            if (dialogBean.getReward() == -1) {
                //隐藏金币图标
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
            } else {
                //显示金币图标
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
            }

            //自上而下的动画
            if (animImage != null) {
                // Slides the image from one parent height above its place to one parent height
                // below over 1.2 seconds. setFillAfter keeps it at the end position.
                Animation ti = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_PARENT, -1.0f,
                        Animation.RELATIVE_TO_PARENT, 1.0f
                );
                ti.setDuration(1200);
                ti.setFillAfter(true);
                animImage.startAnimation(ti);
            }

            String windowName = dialogBean.getWindowName();
            if (!TextUtils.isEmpty(windowName)) {
                EventReporter.getInstance(getApplicationContext()).reportPlain(windowName);
            }
        }
        // The rewarded double ad is requested only when the bean's flag is exactly 1 and no worker
        // exists yet.
        if (dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null) {
            SceneAdRequest scene = new SceneAdRequest(dialogBean.getPosition());
            scene.setAdPath(adPath);
            doubleAdWorker = new AdWorker(this, scene, null, new SimpleAdListener() {

                // Marks the ad as ready and shows the double button, using the bean's flag for its
                // visibility.
                @Override
                public void onAdLoaded() {
                    if (dialogBean != null) {
                        isDoubleAdLoaded = true;
                        updateDoubleBtn(GeneralWinningDialog2.this, dialogBean.getIsShowDoubleBtn());
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    // When the multiple tag is off and simulate click is not active, a failed show
                    // reveals the close button so the user is not left without a way out.
                    if (!dialogBean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {

                    // Shows the follow-up ad only if onAdShowed had a position to create it from.
                    if (afterDoubleAdWorker != null) {
                        afterDoubleAdWorker.show(GeneralWinningDialog2.this);
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                    // Under simulate click, the close button is revealed only when the ad
                    // container has no child views. A rendered flow ad keeps the view-now flow in
                    // charge.
                    if (!dialogBean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        } else if (calculateOpenSimulateClick()) {
                            if (adContainer.getChildCount() < 1) {
                                closeBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                    if (dialogBean != null) {
                        // Loading starts when the double ad appears, so the follow-up ad has the
                        // length of the video to become ready before onAdClosed shows it.
                        if (!TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
                            SceneAdRequest scene = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
                            scene.setAdPath(adPath);
                            afterDoubleAdWorker = new AdWorker(GeneralWinningDialog2.this, scene);
                            afterDoubleAdWorker.load();
                        }
                    }
                }

                @Override
                public void onRewardFinish() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Hides the double button and shows the loading dialog, then requests doubling
                    // through the first available route. A third-party JSON request goes through
                    // WinningDialogController, then the saved doubleRequest, and finally the wheel
                    // controller. The dialog is hidden by the listener below or by the event
                    // handlers at the end of the class.
                    updateDoubleBtn(GeneralWinningDialog2.this, 0);
                    ((BaseActivity) context).showDialog();
                    if (dialogBean.getRequestDoubleJsonString() != null) {
                        WinningDialogController.getIns(context).thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                    } else {
                        if (doubleRequest != null) {
                            doubleRequest.doRequest(new IDoubleListener() {
                                @Override
                                public void onSuccess(int answer) {
                                    // Skips view updates once the activity has been destroyed. The
                                    // ticker then shows the amount the server returned.
                                    if (isDestory()) {
                                        return;
                                    }
                                    hideDialog();
                                    if (tickerView != null) {
                                        tickerView.setText(String.valueOf(answer));
                                    }
                                }

                                @Override
                                public void onFail(String errorMsgContent) {
                                    hideDialog();
                                }
                            });
                        } else {
                            WheelController.getIns(context).requestWheelCoinDouble(
                                    dialogBean.getCoinDetailId(),
                                    dialogBean.getBusinessType(),
                                    dialogBean.getCoinDetailType());
                        }
                    }

                    // Uses the same close-button rule as onAdFailed, now that the reward flow has
                    // ended.
                    if (!dialogBean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        } else if (calculateOpenSimulateClick()) {
                            if (adContainer.getChildCount() < 1) {
                                closeBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onVideoFinish() {

                }
            });
            doubleAdWorker.load();
        } else if (!dialogBean.isShowMultiple()) {
            if (!calculateOpenSimulateClick()) {
                closeBtn.setVisibility(View.VISIBLE);
            }
        }
        // The flow ad renders into adContainer through the banner container parameter, and only
        // when the bean's show-ad flag is exactly 1.
        if (dialogBean != null && dialogBean.getIsShowAd() == 1 && flowAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            SceneAdRequest scene = new SceneAdRequest(dialogBean.getFlowPosition());
            scene.setAdPath(adPath);
            flowAdWorker = new AdWorker(this, scene, adWorkerParams, new SimpleAdListener() {

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdLoaded() {
                    // Ignores a load that completes after the activity has been destroyed.
                    if (isDestory()) {
                        return;
                    }
                    if (flowAdWorker != null) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                        flowAdWorker.show(GeneralWinningDialog2.this, 14);
                    }

                    // With simulate click active, both close buttons are hidden and the view-now
                    // button becomes the way forward. Otherwise the view-now button stays hidden.
                    if (calculateOpenSimulateClick()) {
                        closeBtn.setVisibility(View.GONE);
                        closeMiddleBtn.setVisibility(View.GONE);
                        viewNowBtn.setVisibility(View.VISIBLE);
                        viewNowBtn.setOnClickListener(new ViewNowClickListener(GeneralWinningDialog2.this));
                    } else {
                        viewNowBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    // A failed show, a close and a load failure all hide the container, so no
                    // empty ad area is left on screen.
                    setAdContainerVisibility(GeneralWinningDialog2.this, 0);
                }

                @Override
                public void onAdClicked() {
                    trackDialogEvent(StringDecoder.decode(""));
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setAdContainerVisibility(GeneralWinningDialog2.this, 0);
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                    setAdContainerVisibility(GeneralWinningDialog2.this, 0);

                    // Passing true for isBannerShowFail gets past showCloseButton's simulate-click
                    // check. A middle-close configuration gets the countdown (type 1). A
                    // multiple-tag configuration reaches the else branch with -1 and gets the
                    // close button at once.
                    if (dialogBean.isDisplayMiddleCloseBtn() && calculateOpenSimulateClick()) {
                        showCloseButton(1, true);
                    } else if (dialogBean.isShowMultiple() && calculateOpenSimulateClick()) {
                        showCloseButton(-1, true);
                    }
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {

                }
            });
            flowAdWorker.load();
        } else {
            // Uses the same fallback as the flow ad's failure path when no flow ad was requested,
            // so simulate-click dialogs still receive a close control.
            if (dialogBean.isDisplayMiddleCloseBtn() && calculateOpenSimulateClick()) {
                showCloseButton(1, true);
            } else if (dialogBean.isShowMultiple() && calculateOpenSimulateClick()) {
                showCloseButton(-1, true);
            }
        }

        // The close ad is loaded up front whenever a close position is configured, so it can be
        // shown immediately when the user leaves.
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            SceneAdRequest scene = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            scene.setAdPath(adPath);
            closeAdWorker = new AdWorker(this, scene, null, new SimpleAdListener() {

                @Override
                public void onAdLoaded() {
                    // Sets the loaded flag and caches the simulate-click decision that the more
                    // button's type 3 branch reads.
                    isCloseAdLoaded = true;
                    canSimulateClick = calculateOpenSimulateClick();
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Finishing here ends the activity after the close ad that onClick or
                    // showCloseAdEvent displayed, since those paths hid the content instead of
                    // finishing.
                    finish();
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {

                }
            });
            closeAdWorker.load();
        }
        // A positive delay hides the more button and schedules the delayed task on the UI thread.
        // onDestroy removes the task so it cannot run after destruction.
        long displayDelayTime = dialogBean.getDelayDisplayMoreBtnTime();
        if (displayDelayTime > 0) {
            ViewUtils.hide(moreBtn);
            ThreadUtils.runInUIThreadDelayed(delayShowMoreBtnTask, displayDelayTime);
        }

        TextView rewardUnit = findViewById(R.id.uset_coin_info_unit);
        rewardUnit.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit()));
        userCoinText = findViewById(R.id.user_coin_coin_info_num);

        // Read after the ad workers are set up. onRewardFinish only runs after the user plays the
        // video, so the value is in place by then.
        doubleRequest = DoubleRequestSaver.peek();

        // Fetches the user's coins and balance and renders them as HTML. A failure or missing data
        // leaves the label unchanged.
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userCoinText != null && userInfoBean != null && userInfoBean.getUserCoin() != null) {
                    Spanned sp = Html.fromHtml(String.format(StringDecoder.decode(""), userInfoBean.getUserCoin().getCoin(), userInfoBean.getBalance()));
                    userCoinText.setText(sp);
                }
            }

            @Override
            public void onFail(String errorMsg) {
            }
        });
    }

    /**
     * One instance is created at construction, so the scheduling in onCreate and the removal in
     * onDestroy refer to the same runnable.
     */
    public Runnable delayShowMoreBtnTask = new ShowMoreBtnRunnable(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdSdkCore.postEvent(StringDecoder.decode(""), StringDecoder.decode(""));

        // Stops any countdown still pending and releases the ad workers. Each is null-checked
        // because the matching ad may never have been requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroy();
        }
        if (flowAdWorker != null) {
            flowAdWorker.destroy();
        }

        doubleRequest = null;
        ThreadUtils.removeFromUiThread(delayShowMoreBtnTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key means the dialog can only be left through its own buttons or
        // events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the dialog disappear without an exit transition.
        overridePendingTransition(0, 0);
    }

    public void openFlowAdAnimation() {
        // Does nothing when the layout has no ad background view; otherwise it reveals the view
        // and plays its animation.
        View adbg = findViewById(R.id.sceneAdSd_ad_bg);
        if (adbg != null) {
            adbg.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
            adbg.startAnimation(animation);
        }
    }

    /**
     * Code 12 signals a finished doubling. It hides the loading dialog and shows either the
     * third-party "after" text or reward × multiple; for example, reward 50 with multiple "2"
     * shows "100". A non-numeric multiple makes parseInt throw. Code 11 only hides the loading
     * dialog, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent wheelEvent) {
        if (wheelEvent == null) {
            return;
        }
        int event = wheelEvent.getWhat();
        switch (event) {
            case 12:
                ((BaseActivity) context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {

                    int muiple = Integer.parseInt(dialogBean.getMultiple());
                    int result = dialogBean.getReward() * (muiple);
                    tickerView.setText(String.valueOf(result));
                }

                break;
            case 11:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    /**
     * Code 1 shows the close ad and hides the content when the event's data has its show flag at 1
     * and a close ad worker exists. The close ad's onAdClosed then finishes the activity;
     * otherwise it finishes at once. Code 2 always finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        int signEvent = event.getWhat();
        switch (signEvent) {
            case 1:
                if (event.getData().getIsShow() == 1 && closeAdWorker != null) {
                    closeAdWorker.show(GeneralWinningDialog2.this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    /**
     * Code 1 updates the ticker in the same way as code 12 of the wheel event, including the
     * reward × multiple fallback. Code 2 closes the dialog, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent wheelEvent) {
        if (wheelEvent == null) {
            return;
        }
        int event = wheelEvent.getWhat();
        switch (event) {
            case 1:
                ((BaseActivity) context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int muiple = Integer.parseInt(dialogBean.getMultiple());
                    int result = dialogBean.getReward() * (muiple);
                    tickerView.setText(String.valueOf(result));
                }

                break;
            case 2:
                finish();
                break;
        }
    }
}
