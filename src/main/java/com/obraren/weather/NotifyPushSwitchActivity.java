/*
 * Shows a prompt that asks the user to turn on notifications and opens the system notification
 * settings when they tap the open button. onCreate binds the three views to the single onClick
 * handler and sets a flag in the app's preferences. onClick picks its action by view id. onResume
 * checks whether notifications are actually enabled each time the screen comes to the foreground,
 * so returning from settings with them switched on closes the prompt after one second. Analytics
 * events are sent at each of these points.
 */
package com.obraren.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.ActivityHolder2;
import unnamed.EventTracker2;
import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;

@Route(path = "/weather/NotifyPushSwitchActivity")
public class NotifyPushSwitchActivity extends BaseLoadingActivity implements View.OnClickListener {

    public TextView openText;  //打开按钮
    public ImageView closeButton; //关闭图标
    public LinearLayout containerLayout;    //容器

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            StatsTracker.trackClick(StringDecoder.decode(""));
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        } else if (view.getId() == R.id.tv_open) {
            StatsTracker.trackClick(StringDecoder.decode(""));
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

            try {
                // Both branches build the same kind of intent: an action, plus the package name
                // and app uid as extras. API level 26 chooses which action and keys are used, and
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start in its own task.
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= 26) {
                    // android 8.0引导
                    intent.setAction(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), getPackageName());
                    intent.putExtra(StringDecoder.decode(""), getApplicationInfo().uid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    // android 8.0以下
                    intent.setAction(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), getPackageName());
                    intent.putExtra(StringDecoder.decode(""), getApplicationInfo().uid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Any Throwable from building or starting the intent is caught here. In that case
                // the tap only sends its analytics events and the prompt stays on screen.
                startActivity(intent);
            } catch (Throwable e) {

            }

        } else if (view.getId() == R.id.ll_container) {
            // Tapping the container only records an event; it neither closes the prompt nor opens
            // settings.
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Runs after every click, whichever branch matched, including clicks on none of the three
        // ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogfragment_app_notifypush_switch);
        openText = findViewById(R.id.tv_open);
        closeButton = findViewById(R.id.iv_close);
        containerLayout = findViewById(R.id.ll_container);

        openText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        containerLayout.setOnClickListener(this);

        // Sets reservedKey04 to true in the app-wide private preferences file every time this
        // screen is created. apply() updates memory at once and writes to disk in the background.
        Context sAppContext = ActivityHolder2.AppComponent.instance.getContext();
        SharedPreferences prefs = sAppContext.getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(SharedPrefsStore.reservedKey04, true).apply();

        StatsTracker.trackShow(StringDecoder.decode(""));
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume right after onCreate, so if notifications are already
        // enabled the prompt closes itself almost immediately.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            //已经开启
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

            // The screen stays visible for 1000 ms before finish runs on the main thread.
            ThreadHelper.postDelayedOnMain(this::finish, 1000L);

        } else {
            //没开启
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
