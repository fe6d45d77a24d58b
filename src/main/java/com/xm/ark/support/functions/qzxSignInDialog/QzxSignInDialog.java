/*
 * Shows a sign-in reward screen as an activity. onCreate reads a QzxSignInDialogBean from the
 * launching Intent, fills one of three layouts (three-day sign, new user, or returning user),
 * starts loading a rewarded "double" ad, a banner ad and a close ad, and starts a countdown that
 * gates the more button. onClick routes each button to showing an ad, a deep-link jump, statistics
 * or finishing. When the double ad's reward completes, SignInDialogController.postDouble is
 * called, and its result comes back as a SignInDataEvent on EventBus to handleEvent. onDestroy
 * releases the ad workers, the timer and the EventBus registration.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.EventReporter;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.RewardUnitUtils;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

/**
 * One click listener serves every button; onClick tells them apart by view id.
 */
public class QzxSignInDialog extends BaseActivity implements View.OnClickListener {

    static {
        // Runs once when the class is loaded; the returned value is discarded.
        StringDecoder.decode("");
    }

    /**
     * Reward display. onCreate sets a zero-filled start without animation, then the real value, so
     * the digits roll up to the reward.
     */
    public TickerView tickerView;
    public static final String CONFIG = StringDecoder.decode("");
    public TextView doubleButton;
    public Button moreButton;
    public Context context;
    public QzxSignInDialogBean signInBean;
    /**
     * Decremented once per timer tick. The first tick fires at delay 0, so the text reads 3, 2, 1
     * and reaches 0 about three seconds after onCreate. Only then does the more button close the
     * screen.
     */
    public int countdownSeconds = 4;
    /**
     * Cancelled by the main-thread callback when the count reaches zero, and again in onDestroy.
     */
    public Timer countdownTimer;
    /**
     * Intent extra key under which the launching code passes the QzxSignInDialogBean.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    /**
     * Created in onCreate on the main thread, so the timer thread posts its text updates here.
     */
    public Handler handler;
    public static final String CONFIG_STRING = StringDecoder.decode("");
    /**
     * Double is the rewarded ad behind the double and three-day buttons, banner fills the ad
     * container, and close is shown when the close button is tapped.
     */
    public AdWorker bannerAdWorker, doubleAdWorker, closeAdWorker;
    public static final String DOUBLE_AD_POSITION_ID = StringDecoder.decode("");
    public static final String BANNER_AD_POSITION_ID = StringDecoder.decode("");
    /**
     * Attached to all three ad requests. It comes from the Intent when present, otherwise it is a
     * new default path.
     */
    public SceneAdPath adPath;
    public LinearLayout adContainer;
    /**
     * Set true only by the double ad's onAdLoaded. Both double-style buttons check it before
     * showing the ad, otherwise they show the no-ad toast.
     */
    public boolean doubleAdReady;
    /**
     * While false, the close button finishes directly instead of showing the close ad.
     */
    public boolean closeAdLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qzx_sign_in_dialog);
        doubleAdReady = false;
        // The activity is stored as context and later cast to BaseActivity for showDialog and
        // hideDialog.
        context = QzxSignInDialog.this;

        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);

        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);

        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);

        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);

        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);

        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);

        TextView textView = findViewById(R.id.general_winning_unit1);
        RewardUnitUtils.replaceRewardUnit(textView);

        // Registered before the bean check, so even an early finish leaves registration to be
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        // 从启动Activity的Intent中获取信息
        Intent intent = getIntent();
        // A missing bean only shows a toast here; signInBean stays null and the check below
        // finishes the screen.
        if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInBean = (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(QzxSignInDialog.this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // Falling back to a new SceneAdPath keeps setAdPath from receiving null for any request.
        Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (parcelable != null) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }

        // The return stops onCreate before any bean access. The ad workers and timer then stay
        // null, which onDestroy's null checks allow for.
        if (signInBean == null) {
            finish();
            return;
        } else {

            ImageView headImageView = findViewById(R.id.sceneadsdk_headImage);

            // The bitmap is applied only when loading completes; until then the layout's default
            // image stays.
            ImageLoader.getInstance().loadImage(signInBean.getHeadImage(), new ImageLoadListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    if (headImageView != null) {
                        headImageView.setImageBitmap(loadedImage);
                    }
                }
            });

            String finalValue = String.valueOf(signInBean.getReward());

            // The reward's digit count is spliced into the format pattern before it is applied to
            // 0, so the start string matches the final width. For example, a reward of 150 gives
            // length 3.
            tickerView.setText(String.format(StringDecoder.decode("") + finalValue.length() + StringDecoder.decode(""), 0), false);

            tickerView.setText(finalValue);

            // A nonzero three-day count selects the three-day layout. Otherwise the thirty-day
            // layout is shown, split into new user (isNewUser == 1) and returning user.
            if (signInBean.getHasSign3DayWithDay() != 0) {
                findViewById(R.id.sceneAdSd_activity_3daySignBtn).setOnClickListener(this);
                findViewById(R.id.sceneadsdk_3daySign).setVisibility(View.VISIBLE);
                findViewById(R.id.sceneAdSdk_close).setVisibility(View.VISIBLE);

                TextView sign3DayTextView = findViewById(R.id.sceneadsdk_3daySign_sign);
                TextView typeTitle = findViewById(R.id.sceneadsdk_3daySign_title);
                ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString spannable3daySignText = new SpannableString(String.format(StringDecoder.decode(""), signInBean.getHasSign3DayWithDay()));
                // The span runs from 3 to 4, so exactly one character, at index 3 of the formatted
                // text, gets the highlight colour.
                spannable3daySignText.setSpan(highlightSpan, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sign3DayTextView.setText(spannable3daySignText);
                typeTitle.setText(signInBean.getSign3DayTitle());

                final ImageView imageView = findViewById(R.id.sceneadsdk_reward_3daySignImage);

                // The day count is substituted into the bean's format pattern, so each day value
                // produces its own image address.
                String dayType3SignImage = String.format(signInBean.getSign3DayFormat(), signInBean.getHasSign3DayWithDay());
                ImageLoader.getInstance().loadImage(dayType3SignImage, new ImageLoadListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (imageView != null) {
                            imageView.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else {
                findViewById(R.id.sceneadsdk_30daySign).setVisibility(View.VISIBLE);

                if (signInBean.getIsNewUser() == 1) {
                    findViewById(R.id.sceneadsdk_oldUser).setVisibility(View.GONE);
                    findViewById(R.id.sceneadsdk_newUser).setVisibility(View.VISIBLE);
                    findViewById(R.id.sceneAdSd_activity_btn).setOnClickListener(this);

                    findViewById(R.id.sceneadsdk_newUserTag1).setVisibility(View.VISIBLE);

                    LinearLayout linearLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();

                    // setMargins takes pixels, so this is a 3 px top margin that pulls the ticker
                    // row up for the new-user layout.
                    layoutParams.setMargins(0, 3, 0, 0);
                    linearLayout.setLayoutParams(layoutParams);

                    TextView newUserRewardTitle = findViewById(R.id.sceneadsdk_newUser_rewardTitle);
                    newUserRewardTitle.setText(signInBean.getRewardTitle());

                    final ImageView imageView = findViewById(R.id.sceneadsdk_reward_image);

                    ImageLoader.getInstance().loadImage(signInBean.getRewardImageUrl(), new ImageLoadListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            if (imageView != null) {
                                imageView.setImageBitmap(loadedImage);
                            }
                        }
                    });
                } else {
                    TextView signInTitle = findViewById(R.id.sceneadsdk_signInTitle);
                    signInTitle.setText(signInBean.getSignInTitle());
                    TextView tipTextField = findViewById(R.id.sceneadsdk_tipText);
                    // Colours the first number-pattern match in the tip; empty or null tip text
                    // gives an empty SpannableString.
                    tipTextField.setText(highlightNumber(signInBean.getTipText()));
                    TextView redNumber = findViewById(R.id.sceneadsdk_redPageNumber);
                    // A count of zero hides the view entirely rather than showing a zero.
                    if (signInBean.getRedPackNumber() != 0) {
                        redNumber.setText(StringDecoder.decode("") + signInBean.getRedPackNumber());
                        redNumber.setVisibility(View.VISIBLE);
                    } else {
                        redNumber.setVisibility(View.GONE);
                    }
                }
            }
        }

        // When isShowDouble is false, no double ad is requested, doubleAdWorker stays null, and
        // both double-style buttons only show the no-ad toast.
        if (signInBean.isShowDouble() && (doubleAdWorker == null)) {
            SceneAdRequest doubleAdRequest = new SceneAdRequest(DOUBLE_AD_POSITION_ID);
            doubleAdRequest.setAdPath(adPath);
            doubleAdWorker = new AdWorker(this, doubleAdRequest, null, new SimpleAdListener() {
                @Override
                public void onAdFailed(String msg) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + msg);
                }

                @Override
                public void onAdLoaded() {
                    doubleAdReady = true;
                    // Makes the double and three-day buttons visible only once an ad is ready to
                    // show.
                    setDoubleButtonState(QzxSignInDialog.this, 1);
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
                public void onRewardFinish() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Hiding both buttons first stops a second claim. The loading dialog stays up
                    // until handleEvent receives the result of postDouble and hides it.
                    setDoubleButtonState(QzxSignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {
                }
            });
            // Loading is asynchronous; the listener above reacts when it finishes.
            doubleAdWorker.load();
        }

        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            // The banner renders into xmSceneAdContainer, while the failure paths below hide the
            // outer adContainer layout.
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));

            SceneAdRequest bannerAdRequest = new SceneAdRequest(BANNER_AD_POSITION_ID);
            bannerAdRequest.setAdPath(adPath);
            bannerAdWorker = new AdWorker(this,
                    bannerAdRequest,
                    adWorkerParams, new SimpleAdListener() {

                @Override
                public void onAdLoaded() {
                    if (bannerAdWorker != null) {
                        // The banner is shown as soon as it loads; no user action is needed.
                        bannerAdWorker.show(QzxSignInDialog.this);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onAdClicked() {
                    // Banner clicks are recorded with the reward fields through trackEvent.
                    trackEvent(StringDecoder.decode(""));
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage);
                    // Load failure, show failure and close all end in the same state: the ad
                    // container is gone.
                    setAdContainerVisibility(QzxSignInDialog.this, 0);
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setAdContainerVisibility(QzxSignInDialog.this, 0);
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setAdContainerVisibility(QzxSignInDialog.this, 0);
                }
            });
            bannerAdWorker.load();
        }
        if (closeAdWorker == null) {
            SceneAdRequest closeAdRequest = new SceneAdRequest(StringDecoder.decode(""));
            closeAdRequest.setAdPath(adPath);
            closeAdWorker = new AdWorker(this, closeAdRequest, null, new SimpleAdListener() {
                @Override
                public void onAdShowFailed() {
                    // Whether the close ad fails to show or is closed, the screen finishes, so
                    // tapping close always ends with the screen closing.
                    finish();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    // Only this flag lets the close button show the ad; before it is set, close
                    // finishes immediately.
                    closeAdLoaded = true;
                }
            });

        }
        closeAdWorker.load();


        // With empty input, highlightNumber returns an empty SpannableString at once; the result
        // here is discarded.
        highlightNumber("");

        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The decrement runs on the timer thread, and the post moves the text change onto
                // the main thread through handler.
                countdownSeconds--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // At zero or below, the button gets its final label and the timer stops.
                        // Otherwise it shows the remaining seconds.
                        if (countdownSeconds <= 0) {

                            moreButton.setText(StringDecoder.decode(""));

                            countdownTimer.cancel();

                        } else {
                            moreButton.setText(countdownSeconds + StringDecoder.decode(""));
                        }
                    }
                });
            }
        };
        countdownTimer.schedule(task, 0, 1000); // 每秒执行一次
        // Reports the display once; reportStatistics drops it unless the screen is the three-day
        // or new-user variant.
        reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));

    }

    /**
     * Goes through runOnUiThread, so it can be called from any thread. A visibility of 0 means
     * GONE and any other value means VISIBLE.
     */
    public static void setAdContainerVisibility(QzxSignInDialog dialog, int visibility) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adContainer.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * A flag of 0 hides both the double button and the three-day button; any other value shows
     * them. The button text is reset each time.
     */
    public static void setDoubleButtonState(QzxSignInDialog dialog, int flag) {
        dialog.doubleButton.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleButton.setText(StringDecoder.decode(""));
        dialog.findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the three-day and new-user variants are reported, with the three-day tag taking
     * precedence. An empty adType is replaced by a default, and adType is attached only for one
     * specific type. Any exception, including a null bean, is silently swallowed.
     */
    public final void reportStatistics(String type, String adType) {
        if (adType.isEmpty()) adType = StringDecoder.decode("");
        try {
            // 没有签到3天的奖励弹窗或者新人，则不上报
            if ((signInBean.getHasSign3DayWithDay() != 0) || (signInBean.getIsNewUser() == 1)) {
                JSONObject extJsonObject = new JSONObject();
                if (signInBean.getHasSign3DayWithDay() != 0) {
                    extJsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (signInBean.getIsNewUser() == 1) {
                    extJsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (type.equals(StringDecoder.decode(""))) extJsonObject.put(StringDecoder.decode(""), adType);
                QzxSignInDialogController.getIns(context).requestQzxStatistics(type, extJsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passing 0, 0 removes the exit animation, so the screen vanishes without a transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Delivered on the main thread. Both known codes hide the loading dialog opened in
     * onRewardFinish. Other codes are ignored.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {

        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {

                ((BaseActivity) context).hideDialog();

                if (signInBean.getHasSign3DayWithDay() != 0) {
                    // In the three-day variant, the doubled amount is shown only in a toast, for
                    // example 150 × 2 = 300 with the reward unit, and the three-day button is
                    // hidden.
                    ToastUtils.makeText(context, String.format(StringDecoder.decode(""), signInBean.getReward() * 2, RewardUnitUtils.getRewardUnit()), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                } else {
                    // In the other variants, the ticker animates to the doubled value, so a reward
                    // of 150 rolls to 300.
                    tickerView.setText(signInBean.getReward() * 2 + "");
                    moreButton.setText(StringDecoder.decode(""));
                }
            }
            break;
            case 2: {
                ((BaseActivity) context).hideDialog();

                // For code 2, only the three-day variant gives visible feedback; the other
                // variants just lose the loading dialog.
                if (signInBean.getHasSign3DayWithDay() != 0) {
                    ToastUtils.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }

            }
            break;
            default: {
                /*do nothing*/
            }
        }

    }

    /**
     * Only the first match is coloured. Its position is found with indexOf, the first occurrence
     * of the matched text. For example, a match "25" starting at index 4 gets a span from 4 to 6.
     * Null or empty input returns an empty SpannableString.
     */
    public SpannableString highlightNumber(String content) {
        if (content == null || content.isEmpty()) {
            return new SpannableString("");
        }

        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(content);
        SpannableString spannable = new SpannableString(content);
        if (matcher.find()) {
            String numberStr = matcher.group();
            int start = content.indexOf(numberStr);
            int end = start + numberStr.length();
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            spannable.setSpan(highlightSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * Each tracked event carries the event id with the reward amount, coinFrom and fromTitle from
     * the bean.
     */
    public final void trackEvent(String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), eventId);
        map.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        map.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        map.put(StringDecoder.decode(""), signInBean.getFromTitle());
        EventReporter.getInstance((QzxSignInDialog.this)).reportMap(StringDecoder.decode(""), map);
    }

    /**
     * Every click, matched or not, reaches trackViewOnClick at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.sceneAdSd_more_btn) {

            // Taps before the countdown reaches zero do nothing. finish only schedules closing, so
            // trackEvent still runs after it.
            if (countdownSeconds <= 0) {

                reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
                finish();
                trackEvent(StringDecoder.decode(""));
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            // Tracking happens on every tap, before it is known whether an ad can be shown.
            trackEvent(StringDecoder.decode(""));
            EventReporter.getInstance(QzxSignInDialog.this).reportEvent(signInBean.getFromTitle(), StringDecoder.decode(""), "");

            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(QzxSignInDialog.this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        } else if (v.getId() == R.id.sceneAdSd_activity_btn) {
            // The bean's jump address is nested in a deep-link JSON and dispatched. Any failure is
            // swallowed, and the report and finish below still run.
            try {
                String jumpUrl = signInBean.getJumpUrl();

                JSONObject deepLinkJson = new JSONObject();
                deepLinkJson.put(StringDecoder.decode(""), StringDecoder.decode("") + jumpUrl);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), deepLinkJson);
                SceneJumpHelper.dispatchDeepLink(context, jsonObject.toString());
            } catch (Exception e) {
            }
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        } else if (v.getId() == R.id.sceneAdSd_activity_3daySignBtn) {
            // Behaves like the double button but also reports a statistic on every tap, even when
            // no ad is ready.
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(QzxSignInDialog.this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSdk_close) {
            // The statistic is sent first. The close ad's listener then finishes the screen when
            // the ad closes or fails to show.
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            if (closeAdLoaded && closeAdWorker != null) {
                closeAdWorker.show(QzxSignInDialog.this);
            } else {
                finish();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each release is null-checked because an early finish in onCreate leaves the workers and
     * timer unset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }


        if (closeAdWorker != null) {
            closeAdWorker.destroy();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Returning true consumes the back key, so the screen closes only through its own buttons or
     * the close ad.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
