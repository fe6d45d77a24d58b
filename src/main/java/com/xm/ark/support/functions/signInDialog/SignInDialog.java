/*
 * Shows a sign-in reward popup as an activity: onCreate reads a SignInDialogBean from the intent
 * and draws either the three-day streak layout (signCount 1 to 3) or the daily seven-day layout,
 * then loads the double, banner, close and video ads. Ad reward callbacks ask
 * SignInDialogController to post requests. The results come back as EventBus events, handled on
 * the main thread, which update the ticker or close the activity. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, where it also destroys the ad workers and
 * cancels the countdown timer. The back key is consumed, so the popup closes only through its
 * buttons or the close-ad flow.
 */
package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.CountdownTickRunnable;
import unnamed.EventReporter;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.RewardUnitUtils;
import unnamed.SceneJumpHelper;
import unnamed.SignInViewHider;
import unnamed.StringDecoder;

public class SignInDialog extends BaseActivity implements View.OnClickListener {
    public static final String CONFIG;
    /**
     * Names of the intent extras that onCreate reads the bean from: the JSON-string extra is
     * checked first, then the serializable one. Both are decoded once, at class load.
     */
    public static final String CONFIG_JSON_OBJECT;
    public static final String CONFIG_STRING;
    /**
     * Ad position ids that buildAdRequest wraps into requests for the four AdWorkers.
     */
    public static final String doubleAdKey;
    public static final String bannerAdKey;
    public static final String closeAdKey;
    public static final String videoAdKey;

    static {
        StringDecoder.decode("");
        CONFIG = StringDecoder.decode("");
        CONFIG_JSON_OBJECT = StringDecoder.decode("");
        CONFIG_STRING = StringDecoder.decode("");
        doubleAdKey = StringDecoder.decode("");
        bannerAdKey = StringDecoder.decode("");
        closeAdKey = StringDecoder.decode("");
        videoAdKey = StringDecoder.decode("");
    }

    public Context context;

    public SceneAdPath adPath;

    /**
     * Each flag is set to true only by its worker's onAdLoaded callback, and it gates whether a
     * click shows that ad or falls back to a toast or finish().
     */
    public boolean doubleAdLoaded;
    public boolean videoAdLoaded;//广告是否加载成功
    public boolean closeAdLoaded;
    /**
     * Made INVISIBLE while the close ad is showing, so the popup's content is hidden behind the ad
     * but keeps its layout space.
     */
    public RelativeLayout contentLayout;
    public ImageView headImage;
    public TickerView tickerView;
    public Button moreButton;
    public TextView videoAdButton;
    public TextView doubleButton;
    /**
     * Daily mode only. The timer thread decrements countdownSeconds, and the handler, created in
     * onCreate on the main thread, runs each CountdownTickRunnable there.
     */
    public Timer countdownTimer;
    public Handler handler;
    /**
     * Stays 0 in three-day mode, so the more button acts at once there. In daily mode it starts at
     * 4 and the more button does nothing until it reaches 0 or below.
     */
    public int countdownSeconds;

    public View animImage;
    /**
     * 签到相关
     */
    public SignInDialogBean dialogBean;

    /**
     * Banner area that setContentVisibility hides when the banner fails, fails to show, or is
     * closed.
     */
    public LinearLayout adContainer;

    /**
     * Each worker is created once in onCreate behind a null check and is destroyed and cleared in
     * onDestroy.
     */
    public AdWorker doubleAdWorker;
    public AdWorker bannerAdWorker;
    public AdWorker videoAdWorker;
    public AdWorker closeAdWorker;

    @Override
    public void finish() {
        // Passing 0, 0 disables the exit transition, so the popup disappears without an animation.
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Index 0 is a placeholder, so index n matches day n. The daily loop uses indices 1 to 6 as
     * TextViews, and sign_point7 is handled separately as an ImageView.
     */
    public int[] signPointIds = {0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4, R.id.sign_point5, R.id.sign_point6, R.id.sign_point7};
    /**
     * The first two points of the three-day strip. The third is the animated ImageView
     * iv_sign_3day_point3.
     */
    public int[] countPointIds = {R.id.tv_sign_3count_point1, R.id.tv_sign_3count_point2};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) return;
        switch (event.getWhat()) {
            case 1:
                // Doubling does not apply to the three-day layout, so the event is ignored there
                // and the ticker keeps its value.
                if (isInThreeDaySign()) {
                    return;
                }
                ((BaseActivity) context).hideDialog();
                // Shows twice the base reward, for example a reward of 50 becomes 100.
                tickerView.setText(String.valueOf(dialogBean.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    /**
     * 签到弹窗统计上报
     */
    public final void reportQzxStatistics(String type) {
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (type.equals(StringDecoder.decode(""))) {
                extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(type, extra);
        } catch (Exception e) {
        }
    }

    /**
     * Every ad request carries the same adPath, which comes from the intent or defaults to a new
     * SceneAdPath.
     */
    public final SceneAdRequest buildAdRequest(String adId) {
        SceneAdRequest adRequest = new SceneAdRequest(adId);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sceneAdSd_more_btn) {
            // When the third day is reached, the more button reports, opens a deep link and closes
            // the popup right away, without the countdown or the close ad.
            if (signCount == 3) {
                reportThreeDaySign(StringDecoder.decode(""), StringDecoder.decode(""));
                SceneJumpHelper.dispatchDeepLink(SignInDialog.this, StringDecoder.decode(""));
                finish();
            } else if (countdownSeconds <= 0) {
                // With a loaded close ad, closing goes through the controller, and the answer
                // arrives as a SignInShowAdEvent handled in showCloseAdEvent, which either shows
                // the ad or finishes.
                if (closeAdLoaded) {
                    SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportQzxStatistics(StringDecoder.decode(""));
                reportSignEvent(StringDecoder.decode(""));
                reportThreeDaySign(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if (i == R.id.sceneAdSd_double_btn) {
            // 双倍
            reportSignEvent(StringDecoder.decode(""));
            EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode(""), "");

            // The flag alone is not enough, because onDestroy clears the worker.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);

            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        if (i == R.id.sceneAdSd_video_ad_btn) {
            reportSignEvent(StringDecoder.decode(""));
            EventReporter.getInstance(this).reportEvent(dialogBean.getFromTitle(), StringDecoder.decode(""), "");
            // 看视频
            if (videoAdLoaded && videoAdWorker != null) {
                videoAdWorker.show(this);

            } else {
                ToastUtils.showSingleToast(this, StringDecoder.decode(""));
            }
            reportThreeDaySign(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // The close icon only gets this listener when signCount is 3, so this branch only runs
        // then.
        if (i == R.id.iv_dialog_close_btn) {
            // 关闭按钮
            if (closeAdLoaded) {
                SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
            } else {
                finish();
            }
            reportThreeDaySign(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Runs for every click, whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_sign_in_dialog);
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        contentLayout = (RelativeLayout) findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeFace);
        headImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
        doubleButton = (TextView) findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = (Button) findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        videoAdButton = (TextView) findViewById(R.id.sceneAdSd_video_ad_btn);
        videoAdButton.setOnClickListener(this);

        adContainer = (LinearLayout) findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // The JSON string extra takes precedence over the serializable one. If neither is present,
        // only a toast is shown, dialogBean stays null and the activity finishes below.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            dialogBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            dialogBean = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // A missing path extra is replaced by a default SceneAdPath, so buildAdRequest never gets
        // a null adPath.
        Parcelable serializableExtra = intent.getParcelableExtra(StringDecoder.decode(""));
        if (serializableExtra != null) {
            adPath = (SceneAdPath) serializableExtra;
        } else {
            adPath = new SceneAdPath();
        }

        // Parsed before the null check, so a null bean or a non-numeric count throws here, the
        // exception is swallowed, and signCount keeps its initial 0, which selects daily mode.
        try {
            signCount = Integer.valueOf(dialogBean.getSign3WithCount());
        } catch (Exception e) {
        }

        if (dialogBean == null) {
            //没拿到奖励详情，不显示中奖弹窗
            finish();
            return;
        }
        String rewardCount = String.valueOf(dialogBean.getReward());
        // The first call, with animation off, sets a start value from a format built around the
        // reward's digit count (a reward of 150 puts 3 into the pattern) applied to 0. The second
        // call then animates up to the real reward.
        tickerView.setText(String.format(StringDecoder.decode("") + rewardCount.length() + StringDecoder.decode(""), 0), false);
        tickerView.setText(rewardCount);


        TextView rewardUnit = (TextView) findViewById(R.id.general_winning_unit1);
        if (dialogBean.getRewardUnit() != null) {
            rewardUnit.setText(dialogBean.getRewardUnit());
        } else {
            RewardUnitUtils.replaceRewardUnit(rewardUnit);
        }


        // Same range test as isInThreeDaySign: 1, 2 or 3 selects the three-day layout, and 0,
        // negative values or 4 and above fall through to the daily layout.
        if (signCount > 0 && signCount <= 3) {
            reportThreeDaySign(StringDecoder.decode(""), "");

            View viewThreeDaySign = findViewById(R.id.sceneadsdk_signIn_3count);
            viewThreeDaySign.setVisibility(View.VISIBLE);

            headImage.setImageResource(signCount == 3 ? R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);

            videoAdButton.setVisibility(View.VISIBLE);
            String appName = null;
            // The button text uses the reward unit from the SDK params, with a decoded fallback
            // when the params are null or the unit is empty.
            if (AdSdkCore.sceneAdParams != null) {
                appName = AdSdkCore.sceneAdParams.getRewardUnit();
            } else {
                appName = StringDecoder.decode("");
            }

            videoAdButton.setText(String.format(StringDecoder.decode(""), TextUtils.isEmpty(appName) ? StringDecoder.decode("") : appName));

            TextView signIn3Count = findViewById(R.id.sceneadsdk_signInTxt);
            if (signCount == 3) {
                // 连续签到三天
                signIn3Count.setText(Html.fromHtml(StringDecoder.decode("")));

                moreButton.setText(StringDecoder.decode(""));

                View closeIcon = findViewById(R.id.iv_dialog_close_btn);
                closeIcon.setVisibility(View.VISIBLE);
                closeIcon.setOnClickListener(this);
            } else {
                // 连续签到未满三天
                String result = String.format(StringDecoder.decode(""), signCount);
                signIn3Count.setTextSize(13);
                signIn3Count.setText(Html.fromHtml(result));
            }

            // Point n (1 or 2) is lit when signCount is at least n, for example signCount 2 lights
            // both and signCount 1 lights only the first. A failing color parse is printed and
            // skipped for that point.
            for (int index = 0; index < countPointIds.length; index++) {
                TextView signPointView = (TextView) findViewById(countPointIds[index]);
                signPointView.setText(String.valueOf(index + 1));
                try {
                    if (signCount >= (index + 1)) {
                        signPointView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                        signPointView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    } else {
                        signPointView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                        signPointView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ImageView iv_sign_3day_point3 = findViewById(R.id.iv_sign_3day_point3);

            // The third point shows a different image once signCount reaches 3, and it pulses
            // between 0.9x and 1.2x around its center every 300 ms, reversing, with no end.
            iv_sign_3day_point3.setBackgroundResource(signCount == 3 ? R.mipmap.scenesdk_open_5rmb_redpack : R.mipmap.scenesdk_signin_5yuan_award);
            ScaleAnimation animation = new ScaleAnimation(0.9f, 1.2f,
                    0.9f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setRepeatCount(-1);
            animation.setRepeatMode(Animation.REVERSE);
            iv_sign_3day_point3.setAnimation(animation);

        } else {
            // 每日签到
            View singIn = findViewById(R.id.sceneadsdk_signIn);
            singIn.setVisibility(View.VISIBLE);

            if (dialogBean.showDouble()) {
                headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
            } else {
                headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
            }

            TextView signIn = findViewById(R.id.sceneadsdk_signInTxt);
            // The colored spans use fixed character positions (2-3, 8-9, and 11 up to 11 plus the
            // rmb length), so they depend on how the decoded template and the inserted day number
            // are laid out. An rmb of "5.00" colors 11 to 15.
            if (dialogBean.getSignDay() != 7) {
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, StringDecoder.decode(""), dialogBean.getSignDay(), 7,
                        dialogBean.getRmb() == null ? StringDecoder.decode("") : StringDecoder.decode("") + dialogBean.getRmb() + StringDecoder.decode("")));
                spannableString.setSpan(foregroundColorSpan1, 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, 8, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                if (dialogBean.getRmb() != null) {
                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    spannableString.setSpan(foregroundColorSpan3, 11, dialogBean.getRmb().length() + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                signIn.setText(spannableString);
            } else {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, StringDecoder.decode(""), 7));
                // Day 7 uses a different template with one colored span at position 5-6.
                spannableString.setSpan(foregroundColorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                signIn.setText(spannableString);
            }

            // Day n of 1 to 6 is lit when getSignDay() is at least n, for example signDay 4 lights
            // points 1 to 4 and leaves 5 and 6 dark.
            for (int index = 1; index <= 6; index++) {
                TextView signPointView = (TextView) findViewById(signPointIds[index]);
                signPointView.setText(String.valueOf(index));
                if (dialogBean.getSignDay() >= index) {
                    signPointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                    signPointView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    signPointView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signPointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
                }
            }
            ImageView signPointView = (ImageView) findViewById(R.id.sign_point7);
            // A red-pack URL takes precedence: its bitmap is loaded into the seventh point.
            // Otherwise the seventh point shows the open gift on day 7 and the closed gift on any
            // other day.
            if (dialogBean.getRedPackUrl() != null) {
                ImageLoader.getInstance().loadImage(dialogBean.getRedPackUrl(), new ImageLoadListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (signPointView != null) {
                            signPointView.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else if (dialogBean.getSignDay() == 7) {
                signPointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
            } else {
                signPointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
            }

            // The task first runs immediately, then every 1000 ms, so the value goes 3, 2, 1, 0 at
            // about 0, 1, 2 and 3 seconds, and the more button works after about 3 seconds. Ticks
            // continue below 0 until onDestroy cancels the timer.
            countdownSeconds = 4;
            countdownTimer = new Timer();
            handler = new Handler();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    countdownSeconds--;
                    handler.post(new CountdownTickRunnable(SignInDialog.this));
                }
            };
            countdownTimer.schedule(task, 0, 1000);
        }

        // Sweeps the shine image vertically from one parent height above to one parent height
        // below in 1200 ms, and fillAfter leaves it at the end position.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 1);
        animation.setDuration(1200);
        animation.setFillAfter(true);
        animImage.startAnimation(animation);

        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            EventReporter.getInstance(getApplicationContext()).reportPlain(dialogBean.getWindowName());
        }

        // The double ad is loaded only in daily mode and only when the bean allows doubling, so
        // doubleAdWorker can stay null and onClick checks for that.
        if (!isInThreeDaySign() && doubleAdWorker == null && dialogBean.showDouble()) {//没有或不能双倍 不调用
            //双倍广告
            doubleAdWorker = new AdWorker(this, buildAdRequest(doubleAdKey), null, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;

                    // Shows the double button once the ad is ready. onRewardFinish hides it again
                    // with 0, so doubling can be claimed once per ad.
                    updateDoubleButton(SignInDialog.this, 1);

                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onRewardFinish() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                    updateDoubleButton(SignInDialog.this, 0);
                    ((BaseActivity) SignInDialog.this.context).showDialog();
                    SignInDialogController.getIns(SignInDialog.this.context).postDouble();
                }
            });
            doubleAdWorker.load();
        }

        // The banner is rendered into xmSceneAdContainer. On load it is shown at once with the
        // flowing background animation, and every failure or close path collapses adContainer.
        if (bannerAdWorker == null) {
            //横幅广告
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(this, buildAdRequest(bannerAdKey), adWorkerParams, new SimpleAdListener() {
                @Override
                public void onAdClicked() {
                    reportSignEvent(StringDecoder.decode(""));

                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                    setContentVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdFailed(String s) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + s);

                    setContentVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdLoaded() {
                    // Null check because onDestroy clears the field, and a late load callback must
                    // not show the ad.
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(SignInDialog.this);
                        openFlowAdAnimation();
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                    setContentVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
            bannerAdWorker.load();
        }
        if (closeAdWorker == null) {
            // The close ad is only loaded here. It is shown from showCloseAdEvent, and dismissing
            // it finishes the activity.
            closeAdWorker = new AdWorker(this, buildAdRequest(closeAdKey), null, new SimpleAdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                }
            });
            closeAdWorker.load();
        }

        if (videoAdWorker == null) {
            //视频广告
            videoAdWorker = new AdWorker(this, buildAdRequest(videoAdKey), null, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    videoAdLoaded = true;
                }

                @Override
                public void onRewardFinish() {
                    runOnUiThread(new SignInViewHider(SignInDialog.this));
                    SignInDialogController.getIns(SignInDialog.this.context).postJddSignInThreeTimesAward();
                }
            });
            videoAdWorker.load();

        }


        reportQzxStatistics(StringDecoder.decode(""));
    }

    /**
     * No-op in three-day mode. A btnVisibility of 0 makes the button GONE, and any other value
     * makes it VISIBLE.
     */
    public static void updateDoubleButton(SignInDialog context, int btnVisibility) {
        if (context.isInThreeDaySign()) {
            return;
        }
        context.doubleButton.setVisibility(btnVisibility == 0 ? View.GONE : View.VISIBLE);
        context.doubleButton.setText(StringDecoder.decode(""));
    }

    public final boolean isInThreeDaySign() {
        return signCount > 0 && signCount <= 3;
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. A visibility of 0 makes
     * adContainer GONE, and any other value makes it VISIBLE.
     */
    public static void setContentVisibility(final SignInDialog context, final int visibility) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.adContainer.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
            doubleAdWorker = null;
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }
        if (videoAdWorker != null) {
            videoAdWorker.destroy();
            videoAdWorker = null;
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroy();
            closeAdWorker = null;
        }
        // Cancelling stops the timer task from posting ticks to the handler after the activity is
        // gone. The timer is null in three-day mode.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Paired with the register call in onCreate. Without it, the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the popup open, so it closes only through the buttons or
        // the close-ad callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 签到弹窗点击埋点
     */
    public final void reportSignEvent(String type) {
        // Each click report carries the click type together with the bean's reward, coin source
        // and source title.
        HashMap<String, String> data = new HashMap<String, String>();

        data.put(StringDecoder.decode(""), type);
        data.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        data.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        data.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        EventReporter.getInstance(this).reportMap(StringDecoder.decode(""), data);
    }

    public int signCount = 0;

    /**
     * 签到三天埋点
     */
    public final void reportThreeDaySign(String type, String param) {
        // Only reports in three-day mode. The signCount, type and param go into a JSON object that
        // is formatted into a deep link and dispatched, and a JSONException is printed and
        // dropped.
        if (signCount > 0 && signCount <= 3) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), signCount);
                jsonObject.put(StringDecoder.decode(""), type);
                jsonObject.put(StringDecoder.decode(""), param);

                SceneJumpHelper.dispatchDeepLink(SignInDialog.this, String.format(StringDecoder.decode(""), jsonObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 开启广告流动动画
     */
    public void openFlowAdAnimation() {
        // Called from the banner's onAdLoaded to reveal the background behind the ad and start its
        // animation.
        View adBgView = findViewById(R.id.sceneAdSd_ad_bg);
        adBgView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBgView.startAnimation(animation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) return;
        switch (event.getWhat()) {
            case 1:
                // 显示关闭广告
                if (event.getData().getIsShow() == 1) {
                    if (closeAdLoaded && closeAdWorker != null) {
                        closeAdWorker.show(this);
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent event) {
        if (event == null) return;
        switch (event.getWhat()) {
            case 2:
                SignInJddAwardBean data = event.getData();
                if (data == null) {
                    ToastUtils.showSingleToast(this, StringDecoder.decode(""));
                    return;
                }
                int currentFinishCount = data.getCoinCount();
                // On day 3 the awarded coins appear in a toast. On days 1 and 2 they are added to
                // the ticker, for example a reward of 100 and 30 coins shows 130.
                if (signCount == 3) {
                    ToastUtils.showSingleToast(this, String.format(StringDecoder.decode(""), currentFinishCount));
                } else {
                    int amount = dialogBean.getReward() + currentFinishCount;
                    tickerView.setText(String.valueOf(amount));
                }

                break;
            // A value of 3 for what only shows a short toast, and the ticker is left unchanged.
            case 3:
                Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
