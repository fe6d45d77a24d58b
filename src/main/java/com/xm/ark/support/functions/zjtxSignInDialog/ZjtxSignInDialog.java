/*
 * Shows a seven-day sign-in reward screen as an activity. onCreate reads a ZjtxSignInDialogBean
 * from the launching intent, fills the reward ticker, title image and day markers, and starts
 * loading three ad workers: one for doubling the reward, one banner and one close ad. The double
 * button shows the doubling ad, whose reward callback asks ZjtxSignInDialogController to double,
 * and handleEvent applies a ZjtxSignInDataEvent by showing twice the reward. The close button
 * stays locked while a Timer counts down with its ticks posted to the main thread. After that it
 * either finishes or defers to the controller, and showCloseAdEvent decides from a
 * ZjtxSignInShowAdEvent whether to show the close ad, whose closing finishes the activity.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.EventReporter;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

/**
 * Also acts as the click listener for both buttons, so onClick tells them apart by view id.
 */
public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {

    public ImageView headImage;
    public AdWorker bannerAdWorker;
    public AdWorker doubleAdWorker;
    public AdWorker closeAdWorker;
    public LinearLayout adLinearLayout;
    public View animImage;
    public ZjtxSignInDialogBean signBean;
    /**
     * Holds this activity itself, cast back to BaseActivity to show and hide its loading dialog
     * around the doubling request.
     */
    public Context context;
    public TickerView tickerView;
    public Button moreButton;
    public TextView doubleText;
    public Handler handler;

    /**
     * Set to true by the double and close ad workers' onAdLoaded callbacks. onClick reads them to
     * decide whether an ad can be shown, so a click before loading falls back to a toast or a
     * plain finish.
     */
    public boolean doubleAdLoaded, closeAdLoaded;
    /**
     * Seconds left before the close button works. The timer task lowers it off the main thread and
     * onClick treats any value of zero or below as unlocked.
     */
    public int countdown = 4;
    public Timer countDownTimer;
    public RelativeLayout contentLayout;

    public SceneAdPath adPath;

    public static final String CONFIG = StringDecoder.decode("");

    public static final String TYPE = StringDecoder.decode("");

    /**
     * Intent extra key for a serialized bean, used only when the string extra under CONFIG_STRING
     * is absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");

    /**
     * Intent extra key for the bean as a JSON string, checked first and parsed with fastjson.
     */
    public static final String CONFIG_STRING = StringDecoder.decode("");

    /**
     * Ad position ids passed to createRequest for the doubling, banner and close ad workers.
     */
    public static final String DOUBLE_AD_POS = StringDecoder.decode("");

    public static final String BANNER_AD_POS = StringDecoder.decode("");
    public static final String CLOSE_AD_POS = StringDecoder.decode("");

    /**
     * Index 0 is a placeholder so that index n holds the view id of day n's marker, letting the
     * loop use the day number directly.
     */
    public int[] signPointIds = new int[]{
            0,
            R.id.sign_point1,
            R.id.sign_point2,
            R.id.sign_point3,
            R.id.sign_point4,
            R.id.sign_point5,
            R.id.sign_point6,
            R.id.sign_point7
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);
        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleText = findViewById(R.id.sceneAdSd_double_btn);
        doubleText.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLinearLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = (View) findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The JSON string extra wins over the serialized one, and with neither the user only sees
        // a toast while signBean stays null.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            String data = intent.getStringExtra(CONFIG_STRING);
            signBean = JSON.parseObject(data, ZjtxSignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signBean = (ZjtxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // Falls back to a default SceneAdPath, so every request built by createRequest always has
        // a non-null path.
        Parcelable path = intent.getParcelableExtra(StringDecoder.decode(""));
        if (path != null) {
            adPath = (SceneAdPath) path;
        } else {
            adPath = new SceneAdPath();
        }

        final ZjtxSignInDialogBean bean = signBean;
        // With no bean the activity closes at once and skips all ad loading. The EventBus
        // registration above is still undone in onDestroy.
        if (bean == null) {
            finish();
            return;
        } else {
            String reward = String.valueOf(signBean.getReward());
            // Sets a starting text without animation, formatted from 0 with a pattern built around
            // the reward's digit count (a reward of 120 gives a length of 3). The next setText
            // then animates from that value to the real reward.
            tickerView.setText(String.format(StringDecoder.decode("") + reward.length() + StringDecoder.decode(""), 0), false);
            tickerView.setText(reward);

            TextView moneyUnitTxt = findViewById(R.id.general_winning_unit1);

            // A unit sent in the bean is used as is. Otherwise RewardUnitUtils fills in the unit
            // text itself.
            if (signBean.getRewardUnit() != null) {
                moneyUnitTxt.setText(signBean.getRewardUnit());
            } else {
                RewardUnitUtils.replaceRewardUnit(moneyUnitTxt);
            }

            if (signBean.showDouble()) {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
            } else {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
            }

            // Days 1 to 6 show a coloured progress sentence, and day 7 swaps it for the two
            // day-seven texts and hides the amount row.
            if (signBean.getSignDay() != 7) {
                TextView signTxt = findViewById(R.id.sceneadsdk_signInTxt);

                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));

                String rmbStr = signBean.getRmb() == null ? StringDecoder.decode("") : signBean.getRmb();
                SpannableString spannableText = new SpannableString(String.format(StringDecoder.decode(""), signBean.getSignDay(), 7, rmbStr));
                // Spans use fixed character offsets into the formatted text, so they assume the
                // format keeps its layout. The flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannableText.setSpan(colorSpan1, 2, 3, 18);
                spannableText.setSpan(colorSpan2, 8, 9, 18);

                //设置签到金额颜色
                if (signBean.getRmb() != null) {
                    // The amount colour starts at offset 10 and covers the rmb text's length. For
                    // rmb "1.5" the span runs from 10 to 13.
                    int colorStart = 10;
                    int colorEnd = signBean.getRmb().length() + colorStart;
                    ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    spannableText.setSpan(colorSpan3, colorStart, colorEnd, 18);
                }
                signTxt.setText(spannableText);
            } else {
                TextView signTxt = findViewById(R.id.sceneadsdk_signInTxt);
                signTxt.setVisibility(View.GONE);
                signTxt = findViewById(R.id.sceneadsdk_signIn7Txt);
                signTxt.setVisibility(View.VISIBLE);

                signTxt = findViewById(R.id.sceneadsdk_signIn7subTxt);
                signTxt.setVisibility(View.VISIBLE);

                View amountLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                amountLayout.setVisibility(View.GONE);
            }

            // Only markers 1 to 6 are TextViews. Any day up to signDay is drawn lit, so signDay 3
            // lights markers 1, 2 and 3.
            for (int i = 1; i <= 6; i++) {
                TextView signPointText = findViewById(signPointIds[i]);
                signPointText.setText(String.valueOf(i));
                if (signBean.getSignDay() >= i) {
                    signPointText.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                    signPointText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    signPointText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signPointText.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
                }
            }

            final ImageView pointSeven = findViewById(R.id.sign_point7);
            // Day seven is an ImageView. A remote red-pack image replaces it when a URL is given;
            // otherwise an open or closed gift image is chosen by whether today is day 7.
            if (signBean.getRedPackUrl() != null) {
                ImageLoader.getInstance().loadImage(signBean.getRedPackUrl(), new ImageLoadListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (pointSeven != null) {
                            pointSeven.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else {
                if (signBean.getSignDay() == 7) {
                    pointSeven.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
                } else {
                    pointSeven.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
                }
            }

            // Moves the image vertically from one parent height above to one parent height below
            // over 1.2 seconds. fillAfter keeps it at the end position.
            Animation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 1);
            translateAnim.setDuration(1200);
            translateAnim.setFillAfter(true);
            animImage.startAnimation(translateAnim);

            if (!TextUtils.isEmpty(bean.getWindowName())) {
                EventReporter.getInstance(getApplicationContext())
                        .reportPlain(bean.getWindowName());
            }
        }

        // The doubling ad is loaded only when the bean allows doubling. The double button becomes
        // visible only once that ad has loaded.
        if (signBean.showDouble() && doubleAdWorker == null) {
            doubleAdWorker = new AdWorker(this, createRequest(DOUBLE_AD_POS), null, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;
                    setDoubleTextVisible(ZjtxSignInDialog.this, 1);
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(String message) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + message);
                }

                @Override
                public void onVideoFinish() {
                }

                // After the reward video, the button is hidden, the loading dialog is shown, and
                // the controller is asked to double. handleEvent later hides the dialog for either
                // result.
                @Override
                public void onRewardFinish() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setDoubleTextVisible(ZjtxSignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    ZjtxSignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAdWorker.load();
        }

        // The banner is drawn into the xmSceneAdContainer view. A load shows it and starts the
        // background animation, while a close or failure hides the ad row.
        if (bannerAdWorker == null) {
            AdWorkerParams adParam = new AdWorkerParams();
            int containerId = R.id.xmSceneAdContainer;
            adParam.setBannerContainer((ViewGroup) findViewById(containerId));
            bannerAdWorker = new AdWorker(this, createRequest(BANNER_AD_POS), adParam, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(ZjtxSignInDialog.this);
                        openFlowAdAnimation();
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClicked() {
                    reportCoinMap(StringDecoder.decode(""));


                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setLinearLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setLinearLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdFailed(String message) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + message);
                    setLinearLayoutVisible(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onVideoFinish() {
                }

            });
            bannerAdWorker.load();
        }

        // Loaded on every open. onClick only hands off to the controller once this has loaded, and
        // closing the shown ad ends the activity.
        closeAdWorker = new AdWorker(this, createRequest(CLOSE_AD_POS), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                closeAdLoaded = true;
            }

            @Override
            public void onAdShowed() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdClicked() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String message) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + message);
            }

            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onAdClosed() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                finish();
            }
        });
        closeAdWorker.load();
        countDownTimer = new Timer();
        handler = new Handler();
        // Counts down once per second before the close button becomes usable
        countDownTimer.schedule(new TimerTask() {
            public void run() {

                countdown--;
                // Each tick posts its label update through the Handler created on the main thread,
                // because TimerTask runs on the timer's own thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            moreButton.setText(StringDecoder.decode(""));
                            countDownTimer.cancel();
                        } else {
                            moreButton.setText(countdown + StringDecoder.decode(""));
                        }
                    }
                });
            }
        }, 0, 1000);
        reportSignStatistics(StringDecoder.decode(""));
    }

    /**
     * Every ad request carries the ad path taken from the intent, or the default one, so all three
     * workers share it.
     */
    public final SceneAdRequest createRequest(String posId) {
        SceneAdRequest request = new SceneAdRequest(posId);
        request.setAdPath(adPath);
        return request;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent event) {
        if (event == null)
            return;
        // For what 1, the close ad is shown only when the event data's isShow is 1 and the worker
        // exists. The content is hidden but keeps its space, and finishing waits for the ad's
        // onAdClosed. Every other what-1 case and what 2 finish at once, while other values do
        // nothing.
        switch (event.getWhat()) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    if (closeAdWorker != null) {
                        closeAdWorker.show(ZjtxSignInDialog.this);
                        contentLayout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                finish();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the exit transition, so the screen disappears at
        // once.
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent event) {
        if (event == null)
            return;
        switch (event.getWhat()) {
            // A successful double shows twice the reward, so a reward of 50 becomes 100, and
            // changes the close button's text. Case 2 only removes the loading dialog.
            case 1: {
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(signBean.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            }
            case 2: {
                ((BaseActivity) context).hideDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Always adds one fixed pair and adds a second pair for one specific event name, then sends
     * both through QzxSignInDialogController. Any exception, such as a JSON put failure, is
     * dropped without effect.
     */
    public final void reportSignStatistics(String eventName) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (eventName.equals(StringDecoder.decode(""))) {
                object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(eventName, object);
        } catch (Exception e) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (view.getId() == R.id.sceneAdSd_more_btn) {
            // Clicks during the countdown do nothing beyond the click tracking at the end. Once
            // unlocked, a loaded close ad defers closing to the controller; otherwise the activity
            // finishes right away.
            if (countdown <= 0) {
                if (closeAdLoaded) {
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportSignStatistics(StringDecoder.decode(""));
                reportCoinMap(StringDecoder.decode(""));
            }
        } else if (view.getId() == R.id.sceneAdSd_double_btn) {
            // Every double-button click is reported before the ad check, so clicks that only
            // produce the no-ad toast are counted too.
            reportCoinMap(StringDecoder.decode(""));
            EventReporter.getInstance(this).reportEvent(signBean.getFromTitle(), StringDecoder.decode(""),"");
            if (doubleAdLoaded) {
                if (doubleAdWorker != null) {
                    doubleAdWorker.show(this);
                } else {
                    ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
                }
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Runs for every click whatever branch was taken, alongside the method's instrumentation
        // annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the screen can only be left through the buttons or the ad
        // flows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void setLinearLayoutVisible(final ZjtxSignInDialog context, final int key) {
        // Key 0 hides the ad row and any other value shows it. The change is posted through
        // runOnUiThread, so banner callbacks can call this from any thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.adLinearLayout.setVisibility(key == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Unlike setLinearLayoutVisible, this changes the view on the caller's thread. It also resets
     * the button text each time.
     */
    public static void setDoubleTextVisible(ZjtxSignInDialog context, int key) {
        context.doubleText.setVisibility(key == 0 ? View.GONE : View.VISIBLE);
        context.doubleText.setText(StringDecoder.decode(""));
    }

    /**
     * Sends the event name with the reward, coin source and source title taken from signBean, so
     * it relies on the bean set in onCreate.
     */
    public final void reportCoinMap(String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), eventName);
        map.put(StringDecoder.decode(""), String.valueOf(signBean.getReward()));
        map.put(StringDecoder.decode(""), signBean.getCoinFrom());
        map.put(StringDecoder.decode(""), signBean.getFromTitle());
        EventReporter.getInstance(this).reportMap(StringDecoder.decode(""), map);
    }

    /**
     * Called from the banner's onAdLoaded to reveal and animate the background behind the ad.
     */
    public void openFlowAdAnimation() {
        final View adBgView = findViewById(R.id.sceneAdSd_ad_bg);
        adBgView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBgView.startAnimation(animation);
    }

}
