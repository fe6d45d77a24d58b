/*
 * Settings screen for morning and evening weather reminders, with lock-screen and notification
 * switches. On creation it binds the views, shows the lock switch from a private SharedPreferences
 * flag, shows a loading dialog and sends a load request whose result is handled by a LoadCallback
 * holding this activity. applyState copies a ReminderSettings onto the switch images and the
 * amTime and pmTime fields. submitSettings parses those two fields back into a ReminderSettings
 * and sends it in a save request. onResume redraws the notification switch from the system
 * permission each time the screen comes back.
 */
package com.obraren.weather.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.ConfigCache;
import unnamed.ContextProvider;
import unnamed.InlineHelper;
import unnamed.LoadCallback;
import unnamed.LoadResponseCallback;
import unnamed.ReminderSettings;
import unnamed.RequestBuilder2;
import unnamed.RequestBuilderFactory;
import unnamed.RequestFactory;
import unnamed.SaveCallback;
import unnamed.UiThreadResponse;
import unnamed.SharedPrefsStore;
import unnamed.Singleton;
import unnamed.StringDecoder;
import unnamed.TimeSelectDialog;
import unnamed.WeatherNoticeClickListener;
import unnamed.WeatherNoticeClickListener2;
import unnamed.WeatherNoticeClickListener3;
import unnamed.WeatherNoticeCloseListener;
import unnamed.WeatherNoticeToggleListener;

/**
 * ARouter registers the activity under this path so other modules can navigate to it without a
 * class reference.
 */
@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {


    public CommonActionBar actionBar;
    public RelativeLayout amSwitchLayout;
    public View amSwitchView;
    public RelativeLayout amChangeLayout;
    public TextView amChangeTimeView;
    public RelativeLayout pmSwitchLayout;
    public View pmSwitchView;
    public RelativeLayout pmChangeLayout;
    public TextView pmChangeTimeView;
    /**
     * An empty string means the morning reminder is off; any other value must be text that
     * submitSettings can split into hour and minute numbers.
     */
    public String amTime;
    public String pmTime;
    public TimeSelectDialog amSwitchModel;
    public TimeSelectDialog pmSwitchModel;
    /**
     * Refreshed in onResume from the system notification permission and never written to
     * preferences.
     */
    public boolean notifyEnabled;
    public View notifySwitchView;
    /**
     * Mirrors the stored preference and is kept in step with it by the lock switch click handler.
     */
    public boolean lockEnabled;
    public View lockSwitchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);

        actionBar = findViewById(R.id.actionbar);
        amSwitchLayout = findViewById(R.id.rl_am_trswitch_layout);
        amSwitchView = findViewById(R.id.view_am_trswitch);
        amChangeLayout = findViewById(R.id.rl_am_trchange_layout);
        amChangeTimeView = findViewById(R.id.tv_am_trchange_time);
        pmSwitchLayout = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitchView = findViewById(R.id.view_pm_trswitch);
        pmChangeLayout = findViewById(R.id.rl_pm_trchange_layout);
        pmChangeTimeView = findViewById(R.id.tv_pm_trchange_time);
        lockSwitchView = findViewById(R.id.view_lock_switch);
        RelativeLayout rl_notify = findViewById(R.id.rl_notify_layout);
        notifySwitchView = findViewById(R.id.view_notify_switch);

        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);

        SharedPreferences prefs = getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written, so the switch starts in the open
        // state on first launch.
        lockEnabled = prefs.getBoolean(SharedPrefsStore.reservedKey03, true);

        int drawableId = lockEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close;
        lockSwitchView.setBackgroundResource(drawableId);


        // 按配置显示锁屏与通知栏设置项
        if (!ConfigCache.flagValid) {
            // These two rows are made visible here only when the cached flag is not valid.
            findViewById(R.id.rl_lock).setVisibility(View.VISIBLE);
            rl_notify.setVisibility(View.VISIBLE);
        }

        actionBar.setBackButtonOnClickListener(new WeatherNoticeCloseListener(this));
        amSwitchLayout.setOnClickListener(new WeatherNoticeClickListener2(this));
        pmSwitchLayout.setOnClickListener(new WeatherNoticeToggleListener(this));
        amChangeLayout.setOnClickListener(new WeatherNoticeClickListener(this));
        pmChangeLayout.setOnClickListener(new WeatherNoticeClickListener3(this));

        // The field is flipped first, then persisted, then the image is redrawn, so the stored
        // value, the field and the picture all match after each click.
        lockSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                lockEnabled = !lockEnabled;
                SharedPreferences prefs = getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE);
                // apply() writes the preference asynchronously, so the click does not wait on
                // disk.
                prefs.edit().putBoolean(SharedPrefsStore.reservedKey03, lockEnabled).apply();
                int drawableId = lockEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close;
                lockSwitchView.setBackgroundResource(drawableId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This switch's image follows the system permission and is set in onResume, not in this
        // handler.
        notifySwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 先展示dialog再进行加载
        showLoadingDialog();
        Singleton singleton = Singleton.getInstance();
        LoadCallback callback = new LoadCallback(this);
        Singleton.getInstance();
        // The raw response goes to LoadResponseCallback together with the shared singleton, and
        // the callback for this activity handles the result.
        LoadResponseCallback responseCallback = new LoadResponseCallback(singleton, callback);
        RequestFactory.newRequest(RequestBuilderFactory.buildUrl(StringDecoder.decode(""))).execute(responseCallback);
    }

    /**
     * An empty time marks a reminder as off and leaves its hour and minute at whatever
     * ReminderSettings starts with; a non-empty time must split into at least two numeric parts,
     * or parseInt or the array index throws.
     */
    public final void submitSettings() {
        ReminderSettings settings = new ReminderSettings();

        if (TextUtils.isEmpty(amTime)) {
            settings.morningReminderStatus = false;
        } else {
            settings.morningReminderStatus = true;

            String time[] = amTime.split(StringDecoder.decode(""));
            // For text written by applyState, the first part parses back to the stored hour and
            // the second to the stored minute.
            settings.morningHour = Integer.parseInt(time[0]);
            settings.morningMinute = Integer.parseInt(time[1]);

            // The path is recorded only for a reminder that is switched on.
            RequestBuilderFactory.recordPath(StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(pmTime)) {
            settings.nightReminderStatus = false;
        } else {
            settings.nightReminderStatus = true;

            String time[] = pmTime.split(StringDecoder.decode(""));
            settings.nightHour = Integer.parseInt(time[0]);
            settings.nightMinute = Integer.parseInt(time[1]);

            RequestBuilderFactory.recordPath(StringDecoder.decode(""));
        }

        // 先展示dialog再进行加载
        showLoadingDialog();

        Singleton singleton = Singleton.getInstance();
        SaveCallback callback = new SaveCallback(this, settings);
        Singleton.getInstance();
        // UiThreadResponse pairs the shared singleton with a SaveCallback that keeps the settings
        // just sent.
        UiThreadResponse responseCallback = new UiThreadResponse(singleton, callback);
        RequestBuilder2 request = RequestFactory.newRequest(RequestBuilderFactory.buildUrl(StringDecoder.decode("")));
        String morningHourKey = StringDecoder.decode("");
        // putIntParam adds the hour under its key and returns the string used as the key for the
        // next value, so the calls must run in this order.
        String morningMinuteKey = InlineHelper.putIntParam(settings.morningHour, request, morningHourKey, "");
        // The string returned for the minute becomes the key under which the morning on/off status
        // is added.
        request.addParam(InlineHelper.putIntParam(settings.morningMinute, request, morningMinuteKey, ""), settings.morningReminderStatus);
        String nightHourKey = StringDecoder.decode("");
        String nightMinuteKey = InlineHelper.putIntParam(settings.nightHour, request, nightHourKey, "");
        // The night values follow the same chained pattern, ending with the night on/off status.
        request.addParam(InlineHelper.putIntParam(settings.nightMinute, request, nightMinuteKey, ""), settings.nightReminderStatus);
        request.execute(responseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a change made in system settings shows up when the user
        // returns to this screen.
        notifyEnabled = NotificationManagerCompat.from(ContextProvider.Holder.INSTANCE.getContext()).areNotificationsEnabled();

        int drawableId = notifyEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close;
        notifySwitchView.setBackgroundResource(drawableId);
    }

    /**
     * Static helper that writes one ReminderSettings onto the activity; a reminder that is off
     * gets the closed image and an empty time string, which submitSettings reads as off.
     */
    public static void applyState(WeatherNoticeActivity activity, ReminderSettings item) {
        // 早间播报开关与时间
        if (item.morningReminderStatus) {
            activity.amSwitchView.setBackgroundResource(R.drawable.wn_btn_open);

            StringBuilder builder = new StringBuilder();
            InlineHelper.appendIntAndString(builder, item.morningHour, "");
            // Minutes up to 9 are appended after a decoded prefix, larger ones as the number
            // itself, so minute 30 is appended as 30.
            String time = builder.append(item.morningMinute <= 9
                    ? (Object) (StringDecoder.decode("") + item.morningMinute)
                    : (Object) Integer.valueOf(item.morningMinute)).toString();
            activity.amTime = time;
            activity.amChangeTimeView.setText(time);
        } else {
            activity.amSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            activity.amTime = "";
        }

        // 晚间播报开关与时间
        if (item.nightReminderStatus) {
            activity.pmSwitchView.setBackgroundResource(R.drawable.wn_btn_open);

            StringBuilder builder = new StringBuilder();
            InlineHelper.appendIntAndString(builder, item.nightHour, "");
            String time = builder.append(item.nightMinute <= 9
                    ? (Object) (StringDecoder.decode("") + item.nightMinute)
                    : (Object) Integer.valueOf(item.nightMinute)).toString();
            activity.pmTime = time;
            activity.pmChangeTimeView.setText(time);
        } else {
            activity.pmSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            activity.pmTime = "";
        }
    }
}
