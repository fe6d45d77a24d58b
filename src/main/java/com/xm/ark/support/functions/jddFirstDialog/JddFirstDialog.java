/*
 * Activity shown as a dialog after a reward. open starts it in a new task with the reward amount,
 * a countdown duration and an ad path as intent extras. onCreate shows the reward in a TickerView
 * and runs a one-second countdown into the tip text. It also loads a banner ad through an AdWorker
 * whose listener hides the ad layout on failure or close. The close button finishes, and the more
 * button dispatches a JSON deep link built from the ad path.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkCore;
import unnamed.RewardUnitUtils;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {

    static {
        // Decoded during class initialisation; the result is not kept.
        StringDecoder.decode("");
    }

    /**
     * Intent extra keys shared by open and onCreate. The ad path key is decoded inline at both
     * sites instead. SCENE_ID is the scene id passed to SceneAdRequest.
     */
    public static final String USER_GET_COIN = StringDecoder.decode("");
    public static final String USER_TIME = StringDecoder.decode("");
    public static final String SCENE_ID = StringDecoder.decode("");

    public LinearLayout adLayout;
    public AdWorker adWorker;
    public SceneAdPath adPath;
    public TextView tipView;
    public CountDownTimer countDownTimer;
    public TickerView tv;
    /**
     * Set from the time extra, so it holds a countdown duration in milliseconds rather than an
     * absolute clock time.
     */
    public long mEndTime;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-activity context such as an Application.
     * The path travels as a Parcelable and is read back with getParcelableExtra.
     */
    public static void open(Context context, int reward, long time, SceneAdPath path) {
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, reward);
        intent.putExtra(USER_TIME, time);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);

        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        tv = findViewById(R.id.sceneAdSdk_ticker_view);
        tipView = findViewById(R.id.sceneadsdk_show_tip);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tv.setTypeface(typeface);

        TextView yuan =  (TextView)findViewById(R.id.general_winning_unit1);
        RewardUnitUtils.replaceRewardUnit(yuan);

        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0. The reward then shows as 0, and a time of 0 or less
            // starts no countdown, leaving the tip text as laid out.
            int reward = intent.getIntExtra(USER_GET_COIN, 0);
            tv.setText(String.valueOf(reward));
            long time = intent.getLongExtra(USER_TIME, 0);
            mEndTime = time;
            long millisInFuture = time;
            if (millisInFuture > 0) {
                SystemClock.elapsedRealtime();
                // onTick receives the remaining milliseconds once per second. For example,
                // 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds. Hours
                // are not wrapped, so 90,000,000 ms shows 25 hours.
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millis) {
                        long hour = TimeUnit.MILLISECONDS.toHours(millis);
                        long minute = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
                        long second = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
                        tipView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), hour, minute, second));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
            }

            Parcelable pdata = intent.getParcelableExtra(StringDecoder.decode(""));
            // Without a path extra a default SceneAdPath is created. The ad request and onClick
            // always read from an object.
            if (pdata != null) {
                adPath = (SceneAdPath) pdata;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            finish();
        }

        // The worker is built and loaded only if this instance has none yet.
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            // The banner is rendered into the xmSceneAdContainer view, while adLayout is the view
            // that gets hidden when no ad can be shown.
            params.setBannerContainer(findViewById(R.id.xmSceneAdContainer));

            SceneAdRequest loader = new SceneAdRequest(SCENE_ID, adPath);
            adWorker = new AdWorker(this, loader, params, new SimpleAdListener(){
                @Override
                public void onAdFailed(String msg) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + msg);
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdClosed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it finishes loading; there is no other show call.
                    if (adWorker != null) {
                        adWorker.show(JddFirstDialog.this);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowFailed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    setAdLayoutVisible(JddFirstDialog.this, 0);
                }

                @Override
                public void onAdShowed() {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onVideoFinish() {
                }
            });
            adWorker.load();
        }

    }

    /**
     * A code of 0 sets the ad layout to GONE and any other value to VISIBLE; every caller in this
     * class passes 0. Posting through runOnUiThread makes the change on the UI thread whichever
     * thread the ad listener calls from.
     */
    public static void setAdLayoutVisible(final JddFirstDialog activity, final int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adLayout.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The worker is released and the timer cancelled here. Otherwise the timer would keep ticking
     * and writing into tipView after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.adWorker != null) {
            this.adWorker.destroy();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close only finishes the activity. Both branches fall through to trackViewOnClick, so
        // every click is reported.
        if (v.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            try {
                // Builds the deep link as JSON: one fixed key and value, plus a nested object
                // holding adPath's entrance and source. It is then serialised and passed to
                // SceneJumpHelper. The dialog stays open after dispatching, and a JSONException is
                // only printed.
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONObject infoObj = new JSONObject();
                infoObj.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                infoObj.put(StringDecoder.decode(""), adPath.getActivitySource());
                extra.put(StringDecoder.decode(""), infoObj);
                String dpl = extra.toString();
                Application application = AdSdkCore.application;
                SceneJumpHelper.dispatchDeepLink(this, dpl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
