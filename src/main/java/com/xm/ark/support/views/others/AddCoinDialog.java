/*
 * Activity shown as a dialog that announces earned coins. open() puts a JSON payload into the
 * intent as a string, and onCreate parses it back and shows its title. It then counts the coin
 * number up from 0 over 800 ms and schedules finish after AUTO_CLOSE_DELAY. onDestroy cancels the
 * animator and removes the pending close task, whichever way the dialog was closed.
 */
package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnimatedTextUpdateListener;
import unnamed.FinishActivityRunnable3;
import unnamed.StringDecoder;

/**
 * 获得金币的提示弹窗：金币数从 0 滚到获得的数目，几秒后自动关闭
 */
public class AddCoinDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the JSON payload, decoded once when the class loads.
     */
    public static final String KEY_DATA = StringDecoder.decode("");
    /**
     * 3000 ms, so the dialog closes itself three seconds after onCreate unless it is closed
     * earlier.
     */
    public static final long AUTO_CLOSE_DELAY = 3000L;

    public TextView coinTextView;
    public boolean closed;
    public ValueAnimator coinAnimator;
    public Runnable autoCloseTask;

    public static void open(Context context, JSONObject data) {
        Intent intent = new Intent(context, AddCoinDialog.class);
        if (data != null) {
            // The JSON travels as a string, since JSONObject cannot go into an intent directly; a
            // null payload adds no extra.
            intent.putExtra(KEY_DATA, data.toString());
        }
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to start into, so startActivity needs
            // NEW_TASK there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_add_coin_dialog);
        coinTextView = findViewById(R.id.add_coin_num);
        TextView titleText = findViewById(R.id.add_coin_title);
        findViewById(R.id.add_coin_close).setOnClickListener(this);

        JSONObject data;
        try {
            String dataString = getIntent().getStringExtra(KEY_DATA);
            // A missing or malformed payload falls back to an empty object, giving an empty title
            // and a coin count of 0.
            data = dataString == null ? new JSONObject() : new JSONObject(dataString);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        titleText.setText(data.optString(StringDecoder.decode("")));
        int coin = data.optInt(StringDecoder.decode(""));

        // Counts from 0 to the coin value, so 120 coins climb through whole numbers to 120 in 800
        // ms; with 0 coins the number stays at 0.
        coinAnimator = ValueAnimator.ofInt(0, coin);
        coinAnimator.setDuration(800);
        coinAnimator.addUpdateListener(new AnimatedTextUpdateListener(this));
        coinAnimator.start();

        // Kept in a field so onDestroy can remove this same Runnable.
        autoCloseTask = new FinishActivityRunnable3(this);
        ThreadUtils.runInUIThreadDelayed(autoCloseTask, AUTO_CLOSE_DELAY);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.add_coin_close) {
            closed = true;
            finish();
        }
        // Tracking runs for every click on a view that uses this listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closed = true;
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        // Removing the pending task stops a delayed finish from running after the activity is
        // destroyed, for example after an early close by the button.
        ThreadUtils.removeFromUiThread(autoCloseTask);
    }
}
