/*
 * Reads the clock from the launch intent as JSON, shows its time and label, and starts ringing at
 * once. It also binds to AlarmClockService, whose binder it uses as an AlarmClockController. Close
 * and snooze call the controller only if the binding has connected, then finish. onDestroy stops
 * sound and vibration, unbinds and stops the service, whichever way the screen ended.
 */
package com.obraren.alarmclock.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.obraren.alarmclock.service.AlarmClockService;
import com.obraren.weather.R;

import unnamed.AlarmClockController;
import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

/**
 * The ringing alarm, started by AlarmClockService with the clock as JSON: plays the ringtone (and
 * vibrates) until the alarm is closed or snoozed through the service's controller
 */
public class AlarmClockRingActivity extends AppCompatActivity {

    public ClockEntity alarm;
    public AlarmClockController controller;
    public Ringtone ringtone;
    public Vibrator vibrator;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only if the service's binder is an AlarmClockController.
            controller = (AlarmClockController) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            controller = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ring over the lock screen and wake the screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_alarm_clock_ring);

        // The clock extra is required: alarm is dereferenced right below with no null check.
        alarm = new Gson().fromJson(getIntent().getStringExtra(StringDecoder.decode("")), ClockEntity.class);
        TextView timeText = findViewById(R.id.tv_ring_time);
        TextView labelText = findViewById(R.id.tv_ring_label);
        timeText.setText(AppHelper.formatMinutesSeconds(alarm.hour, alarm.minute));
        labelText.setText(alarm.label);

        // BIND_AUTO_CREATE creates the service if needed. The connection arrives later, so until
        // then controller is null and a quick close or snooze only finishes.
        bindService(new Intent(this, AlarmClockService.class), connection, Context.BIND_AUTO_CREATE);
        startRinging();

        findViewById(R.id.tv_ring_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.close();
                }
                finish();
            }
        });

        findViewById(R.id.tv_ring_snooze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.snooze();
                }
                finish();
            }
        });
    }

    public final void startRinging() {
        // A clock without its own ringtone falls back to the system default alarm sound.
        Uri uri = alarm.ringtone != null
                ? Uri.parse(alarm.ringtone)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ringtone = RingtoneManager.getRingtone(this, uri);
        if (ringtone != null) {
            // setLooping exists only from API 28; on older systems the ringtone plays through
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
        if (alarm.vibrate) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Pattern: wait 0 ms, vibrate 1000 ms, pause 1000 ms; repeat index 0 loops the whole
            // pattern until cancel() in onDestroy.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        // Matches the bindService made in every onCreate.
        unbindService(connection);
        // the service takes the next alarm as a fresh start once it has stopped
        stopService(new Intent(this, AlarmClockService.class));
    }
}
