/*
 * Shows a full-screen, non-cancelable result dialog after an idiom quiz answer and runs the ads
 * around it. show() stores the answer data and ad path before the dialog is displayed. onCreate
 * picks one of two result views from remote config and wires the double-reward and continue
 * buttons. onStart fills the view and starts loading up to four ad workers: double reward (correct
 * answers only), bottom banner, error interstitial and a second interstitial. The continue
 * button's look and click are delegated to an IContinueBtnState; ad callbacks and a delayed task
 * swap that state using counters from IdiomAnswerController. onStop cancels the delayed task, and
 * destroy releases the workers and states.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.AnswerRightMoreState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.AnswerRightMoreState2;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.DefaultContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.IContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.NormalRightContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.PlayTimeMoreState;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.xm.ark.support.views.CommonRewardGiftView;

import unnamed.CityConfigManager;
import unnamed.LoadingDialog2;
import unnamed.StringDecoder;

public class IdiomResultDialog extends LoadingDialog2 implements View.OnClickListener,
        IResultDialog {

    /**
     * Lower bound for the coin and multiple checks: the double-reward button and the multiplied
     * reward display need values above zero.
     */
    public static final int ZERO_INT = 0;

    public Activity hostActivity;
    public IResultDialogView resultView;

    /**
     * 两套样式的的切换
     */
    public boolean idiomAnimation = false;
    /**
     * container中的 底部广告
     */
    public AdWorker bottomAdWorker;
    /**
     * 双倍奖励的广告
     */
    public AdWorker doubleRewardAd;
    /**
     * Set by show(). It decides the reward layout, the starting continue state, whether the
     * double-reward ad is loaded, and whether refreshContinueState does anything.
     */
    public boolean answerCorrect;
    /**
     * 奖励的金币
     */
    public int awardCoin;
    /**
     * Reward multiplier. The transition before the double-reward video shows the extra coins,
     * (multiple - 1) * awardCoin. For example, multiple 2 and awardCoin 50 give 50 extra.
     */
    public int multiple;

    /**
     * 生命周期内是否已经加载失败插屏广告
     */
    public boolean errInteractionLoaded;
    /**
     * 失败插屏广告
     */
    public AdWorker errInteractionAd;

    /**
     * 继续播放按钮
     */
    public View continuePlayBtn;
    /**
     * Delay passed to runInUIThreadDelayed before the continue button appears. Zero or less shows
     * the button at once in onStart.
     */
    public long showTime;

    /**
     * 插屏广告2
     */
    public AdWorker interaction2Ad;
    /**
     * 生命周期内是否已经加载插屏广告2
     */
    public boolean interaction2Loaded;

    public View doubleRewardBtn;

    public SceneAdPath adPath;

    public CommonRewardGiftView rewardGiftView;

    /**
     * The default and normal-right states are shared instances made once and reused.
     * currentBtnState points either at one of them or at a state created on the fly.
     */
    public IContinueBtnState defaultBtnState;
    public IContinueBtnState normalRightBtnState;
    public IContinueBtnState currentBtnState;

    {
        // The instance initializer runs before the constructor body, so currentBtnState is
        // non-null from construction until destroy().
        defaultBtnState = new DefaultContinueBtnState(this);
        normalRightBtnState = new NormalRightContinueBtnState(this);
        currentBtnState = defaultBtnState;
    }

    /**
     * Fires showTime after onStart; onStop removes it. For a correct answer outside the ad
     * interval, it checks continuous right answers. With a right count of 6 and an interval of 3,
     * 6 % 3 == 0, so PlayTimeMoreState is set and rendered. The interval must be non-zero here
     * because the modulo divides by it.
     */
    public Runnable continueDelayTask = () -> {
        if (isDestroy()) {
            return;
        }
        if (currentBtnState != null) {
            currentBtnState.handleDelayTime();
        }
        if (!isAdShowInterval() && answerCorrect) {
            IdiomAnswerController ins = IdiomAnswerController.getIns(getContext());
            int intervalTimes = ins.getAdShowIntervalWhenAnswerRightTimes();
            if (ins.getContinuousRightCount() % intervalTimes == 0) {
                setContinueState(new PlayTimeMoreState(IdiomResultDialog.this));
                currentBtnState.render();
            }
            //也算一次点击时机吧
            if (ins.clickTimeIsPeriod()) {
                // When the second interstitial is shown, the early return skips revealing the
                // continue button.
                showInteraction2();
                return;
            }
        }
        // Reveals the button that onStart hid while the delay ran.
        if (showTime > 0) {
            ViewUtils.show(continuePlayBtn);
        }
    };

    /**
     * Back presses and outside touches are disabled, so the dialog closes only through the
     * continue state's click handling, close() or dismiss().
     */
    public IdiomResultDialog(Activity activity) {
        super(activity, R.style.TranslucentDialog, R.layout.scenesdk_idiom_result_dialog_container);
        hostActivity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void close() {
        dismiss();
    }

    /**
     * Destroys the ad workers and all button states, including the shared ones. currentBtnState
     * becomes null, so a later continue click falls back to a plain dismiss.
     */
    public void destroy() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (bottomAdWorker != null) {
            bottomAdWorker.destroy();
            bottomAdWorker = null;
        }
        if (doubleRewardAd != null) {
            doubleRewardAd.destroy();
            doubleRewardAd = null;
        }
        if (currentBtnState != null) {
            currentBtnState.destroy();
            currentBtnState = null;
        }
        if (defaultBtnState != null) {
            defaultBtnState.destroy();
        }
        if (normalRightBtnState != null) {
            normalRightBtnState.destroy();
        }
    }


    /**
     * Creates the error interstitial worker once and then reuses it. The loaded flag is set in
     * onAdLoaded and cleared in onAdShowed, so a shown ad is loaded again on the next call. If an
     * ad is already loaded, the state is refreshed directly instead of waiting for a callback.
     */
    public final void loadErrInteractionAd() {
        if (errInteractionAd == null) {
            SceneAdRequest adRequest =
                    new SceneAdRequest(StringDecoder.decrypt(""));
            adRequest.setAdPath(adPath);
            errInteractionAd = new AdWorker(
                    hostActivity,
                    adRequest,
                    null,
                    new SimpleAdListener() {

                        @Override
                        public void onAdLoaded() {
                            errInteractionLoaded = true;
                            if (!isDestroy()) {
                                refreshContinueState();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            errInteractionLoaded = false;
                        }
                    });
        }
        if (!errInteractionLoaded) {
            errInteractionAd.load();
        } else if (!isDestroy()) {
            refreshContinueState();
        }
    }

    /**
     * Wrong answers keep their default state. For correct answers outside the ad interval, a right
     * count of 4 with an interval of 2 gives 4 % 2 == 0, which selects the "right more" state.
     * That is style 2 when idiomAnimation is on; every other case uses the shared normal-right
     * state.
     */
    public final void refreshContinueState() {
        if (!answerCorrect) {
            return;
        }
        boolean rightMoreShow = false;
        // A turn that falls on the ad interval never gets the "right more" state.
        if (isAdShowInterval()) {
            rightMoreShow = false;
        } else if (answerCorrect) {
            IdiomAnswerController ins = IdiomAnswerController.getIns(
                    getContext());
            int intervalTimes = ins.getAdShowIntervalWhenAnswerRightTimes();
            if (ins.getContinuousRightCount() % intervalTimes == 0) {
                rightMoreShow = true;
            }
        }
        if (rightMoreShow) {
            if (idiomAnimation) {
                setContinueState(new AnswerRightMoreState2(this));
            } else {
                setContinueState(new AnswerRightMoreState(
                        IdiomResultDialog.this));
            }
        } else {
            setContinueState(normalRightBtnState);
        }
        currentBtnState.render();
    }

    /**
     * True when the total continuous count is a multiple of a positive interval. For example,
     * count 9 with interval 3 gives true. An interval of zero or less always gives false, which
     * also keeps the modulo from dividing by zero.
     */
    public final boolean isAdShowInterval() {
        IdiomAnswerController ins =
                IdiomAnswerController.getIns(getContext());
        int continuousCount = ins.getContinuousCount();
        int showAdInterval = ins.getShowAdInterval();
        return showAdInterval > 0
                && continuousCount % showAdInterval == 0;
    }


    /**
     * Only the temporary states are destroyed here. The state is swapped without rendering, so
     * callers call render() themselves when they need the change shown.
     */
    public final void setContinueState(IContinueBtnState state) {
        // 共用的两个状态不销毁，只销毁临时创建的状态
        if (currentBtnState != null && currentBtnState != normalRightBtnState
                && currentBtnState != defaultBtnState) {
            currentBtnState.destroy();
        }
        currentBtnState = state;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The double-reward video is shown only after the transition screen reports it was
        // dismissed. Clicks made before the worker exists do nothing.
        if (v == doubleRewardBtn) {
            if (doubleRewardAd != null) {
                VideoAdTransitionBean controllerBean = new VideoAdTransitionBean();
                controllerBean.setCoin((multiple - 1) * awardCoin);

                VideoAdTransitionController.getIns()
                        .showTransitionIfNeed(hostActivity, controllerBean,
                                new VideoAdTransitionController.TransitionDismissListener() {
                                    @Override
                                    public void dismiss() {
                                        doubleRewardAd
                                                .show(hostActivity);
                                    }
                                });
            }
        } else if (v == continuePlayBtn) {
            // currentBtnState is null only after destroy(); the dialog then just closes.
            if (currentBtnState != null) {
                currentBtnState.handleClick();
            } else {
                dismiss();
            }
        }
        // Click tracking runs for every click, after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);


        boolean newStyle = false;
        // With no config, both flags stay false: the default view and the first "right more" style
        // are used.
        ConfigBean config = CityConfigManager.getInstance(getContext()).config;
        if (config != null) {
            idiomAnimation = config.isIdiomAnimation();
            newStyle = config.isIdiomPopNewStyle();
        }

        if (newStyle) {
            resultView = new ResultDialogView2(hostActivity);
        } else {
            resultView = new DefaultResultDialogView(hostActivity);
        }
        ((ViewGroup) getContentView()).addView(resultView.getContainer());

        resultView.getDoubleRewardBtn();

        // Each view decides which buttons exist. A listener is attached only to a button that is
        // present.
        doubleRewardBtn = resultView.getDoubleRewardBtn();
        if (doubleRewardBtn != null) {
            doubleRewardBtn.setOnClickListener(this);
        }
        continuePlayBtn = resultView.getContinuePlayBtn();
        if (continuePlayBtn != null) {
            continuePlayBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resultView.hideDoubleRewardBtn();
        resultView.hideDoubleRewardBtnTag();
        resultView.onShow();
        // The continue button stays hidden until continueDelayTask runs. onStop removes the
        // pending task if the dialog stops first.
        if (showTime > 0) {
            ViewUtils.hide(continuePlayBtn);
            ThreadUtils.runInUIThreadDelayed(continueDelayTask, showTime);
        } else {
            ViewUtils.show(continuePlayBtn);
        }
        boolean rightMsg = answerCorrect;
        if (rightMsg) {
            // The worker is built once per dialog and reused on later starts; load() runs on every
            // start.
            if (doubleRewardAd == null) {
                SceneAdRequest adRequest = new SceneAdRequest(
                        StringDecoder.decrypt(""));
                adRequest.setAdPath(adPath);
                doubleRewardAd = new AdWorker(
                        hostActivity,
                        adRequest,
                        null,
                        new SimpleAdListener() {

                            @Override
                            public void onAdLoaded() {
                                if (isDestroy()) {
                                    return;
                                }
                                // The double-reward button and its multiplier tag appear only when
                                // there is a positive reward to multiply.
                                if (awardCoin > ZERO_INT && multiple > ZERO_INT) {
                                    if (null != resultView) {
                                        resultView.showDoubleRewardBtn();
                                        resultView.showDoubleRewardBtnTag();
                                        resultView.setDoubleNum(multiple);
                                    }
                                }
                            }

                            @Override
                            public void onRewardFinish() {
                                if (isDestroy()) {
                                    return;
                                }
                                // After the reward video finishes, the doubled reward is requested
                                // and the button is hidden to prevent a second claim. The display
                                // shows the total, for example 50 * 2 = 100.
                                IdiomAnswerController.getIns(getContext())
                                        .requestDoubleReward(null);
                                if (null != resultView) {
                                    resultView.hideDoubleRewardBtn();
                                    resultView.hideDoubleRewardBtnTag();
                                    if (multiple > ZERO_INT) {
                                        resultView.showRewardDisplay(awardCoin * multiple);
                                    }
                                }
                            }
                        });
            }
            //加载双倍激励广告
            doubleRewardAd.load();

            // Shows the base reward first. The display is overwritten with the multiplied total
            // only after the video reward.
            resultView.showRewardLayout();
            resultView.showRewardDisplay(awardCoin);
            // Starting state for the turn. Ad callbacks and refreshContinueState may replace it
            // later.
            currentBtnState = normalRightBtnState;
        } else {
            resultView.hideRewardLayout();
            currentBtnState = defaultBtnState;
        }
        // Called after the reward or hide calls above, because the view's onAnswerFinish can
        // change the same reward and title visibility.
        resultView.onAnswerFinish(rightMsg);
        resultView.setTitle(
                StringDecoder.decrypt(rightMsg ? "" : ""));
        // Renders the starting state before any ad callback can replace it.
        currentBtnState.render();
        // The banner worker is given the view's bottom container through AdWorkerParams. It is
        // created once and loaded on every start.
        if (bottomAdWorker == null) {
            ViewGroup bottomContainer = resultView.getBottomAdContainer();

            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bottomContainer);
            SceneAdRequest adRequest = new SceneAdRequest(
                    StringDecoder.decrypt(""));
            adRequest.setAdPath(adPath);
            bottomAdWorker =
                    new AdWorker(hostActivity, adRequest, params, new SimpleAdListener() {

                        @Override
                        public void onAdLoaded() {
                            if (isDestroy()) {
                                return;
                            }

                            // Checks the fields again because the callback can arrive after
                            // destroy() has cleared them.
                            if (null != bottomAdWorker) {
                                if (resultView != null) {
                                    resultView.showClickAdTagView();
                                    resultView.handleBottomAdShow(bottomAdWorker);
                                }
                            }
                        }
                    });

        }
        bottomAdWorker.load();

        //加载失败插屏广告
        loadErrInteractionAd();

        if (interaction2Ad == null) {
            SceneAdRequest adRequest = new SceneAdRequest(
                    StringDecoder.decrypt(""));
            adRequest.setAdPath(adPath);
            interaction2Ad = new AdWorker(hostActivity,
                    adRequest, null, new SimpleAdListener() {

                @Override
                public void onAdLoaded() {
                    // The flag is set before the destroy check, so a loaded ad is remembered even
                    // if the dialog is already gone.
                    interaction2Loaded = true;
                    if (isDestroy()) {
                        return;
                    }
                    // On an ad-interval turn, the continue state switches to PlayTimeMoreState;
                    // render() is not called here.
                    if (isAdShowInterval()) {
                        setContinueState(new PlayTimeMoreState(
                                IdiomResultDialog.this));
                    }
                }

                @Override
                public void onAdShowed() {
                    interaction2Loaded = false;
                }
            });
        }

        // An ad loaded on an earlier start is not loaded again. Its state change is applied
        // directly.
        if (!interaction2Loaded) {
            interaction2Ad.load();
        } else if (!isDestroy()) {
            if (isAdShowInterval()) {
                setContinueState(new PlayTimeMoreState(IdiomResultDialog.this));
            }
        }
    }

    /**
     * Stopping is used as a retry point for an error interstitial that has not loaded, and it
     * cancels the pending reveal task.
     */
    @Override
    public void onStop() {
        super.onStop();
        //失败插屏尚未加载成功时重新加载
        if (!errInteractionLoaded) {
            loadErrInteractionAd();
        }
        ThreadUtils.removeFromUiThread(continueDelayTask);
    }

    @Override
    public void renderContinueBtn(boolean loop) {
        if (resultView != null) {
            resultView.renderContinueBtn(loop);
        }
    }

    @Override
    public void setContinueBtnText(String btnText) {
        if (resultView != null) {
            resultView.setContinueBtnText(btnText);
        }
    }


    /**
     * A null resultData leaves the dialog hidden. The fields must be assigned before super.show()
     * because onStart reads them.
     */
    public void show(AnswerResultData resultData, SceneAdPath adPath) {
        if (resultData == null) {
            return;
        }
        showTime = resultData.getShowTime();
        awardCoin = resultData.getAwardCoin();
        answerCorrect = resultData.isAnswerStatus();
        multiple = resultData.getMultiple();
        this.adPath = adPath;
        super.show();

    }


    /**
     * Shows the error interstitial at most once per load: the flag is cleared here and again in
     * onAdShowed.
     */
    @Override
    public void showErrInteraction() {
        if (errInteractionAd != null && errInteractionLoaded) {
            errInteractionAd.show(activity);
            errInteractionLoaded = false;
        }
    }


    /**
     * Does not clear the flag itself; the worker's onAdShowed callback resets interaction2Loaded.
     */
    @Override
    public void showInteraction2() {
        if (interaction2Ad != null && interaction2Loaded) {
            interaction2Ad.show(activity);
        }
    }

    /**
     * The gift view is added over the whole dialog content on first use and reused afterwards.
     * Only the end of the animation is passed on to the caller's listener.
     */
    @Override
    public void showGiftAnim(CommonRewardGiftView.IAnimationListener listener) {
        if (rewardGiftView == null) {
            rewardGiftView =
                    new CommonRewardGiftView(getContext());
            ((ViewGroup) mView).addView(rewardGiftView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rewardGiftView.openGiftAnimation(new CommonRewardGiftView.IAnimationListener() {
            public void onShow() {

            }

            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
    }

}
