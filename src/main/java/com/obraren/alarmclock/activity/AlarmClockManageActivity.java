/*
 * Edits a clock through this activity's AlarmClockViewModel. The picker holds hour and minute, and
 * the view model's selectedDays and selectedLabel hold the repeat days and remark. Each change
 * redraws the next-ring text through showNextAlarm. An id extra other than -1 loads that clock
 * from the DAO; otherwise clock stays null and saving inserts a new one. The repeat dialog edits
 * selectedDays in place, so a copy taken before it opens lets a cancel restore them. Saving writes
 * the row, schedules an exact wake-up broadcast carrying the clock as JSON, resets the selection
 * and returns RESULT_OK.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.obraren.alarmclock.dialog.RemarkDialog;
import com.obraren.alarmclock.dialog.RepeatDialog;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.NextAlarmInfo;
import unnamed.StringDecoder;

/**
 * Adds an alarm clock, or edits the one whose id the list passes: its time, its repeat days
 * (RepeatDialog) and its remark (RemarkDialog). Saving stores the clock and sets it in the AlarmManager.
 */
public class AlarmClockManageActivity extends AppCompatActivity
        implements RemarkDialog.RemarkListener, RepeatDialog.RepeatListener {

    public AlarmClockViewModel viewModel;

    // the clock being edited, null while adding one
    public ClockEntity clock;

    public TimePicker timePicker;
    public TextView nextAlarmText;
    public TextView repeatText;
    public TextView remarkText;

    // the repeat days before the repeat dialog opened, put back when it is cancelled
    public List<Integer> daysBeforeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_clock_manage);

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);
        // Only the snapshot needs the bundle; the view model itself survives configuration changes
        // together with selectedDays and selectedLabel.
        if (savedInstanceState != null) {
            daysBeforeDialog = savedInstanceState.getIntegerArrayList("daysBeforeDialog");
        }

        timePicker = findViewById(R.id.tp_clock_time);
        nextAlarmText = findViewById(R.id.tv_next_alarm);
        repeatText = findViewById(R.id.tv_repeat_days);
        remarkText = findViewById(R.id.tv_clock_remark);
        timePicker.setIs24HourView(true);

        // -1 means no id was passed, so the page adds a new clock.
        int clockId = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        if (clockId != -1) {
            clock = viewModel.alarmRepository.alarmClockDao.getById(clockId);
        }
        // If the lookup gives null, clock stays null and saving inserts a new row instead of
        // updating.
        if (clock != null) {
            timePicker.setCurrentHour(clock.hour);
            timePicker.setCurrentMinute(clock.minute);
            // Only on a first start: after recreation the view model already holds the user's
            // unsaved days and label, and copying the stored clock again would overwrite them.
            if (savedInstanceState == null) {
                viewModel.selectedDays.clear();
                viewModel.selectedDays.addAll(AppHelper.flagsToList(clock.repeatMode));
                viewModel.selectedLabel = clock.label;
            }
        }
        remarkText.setText(viewModel.selectedLabel);
        showNextAlarm();

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                showNextAlarm();
            }
        });

        findViewById(R.id.ll_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy, not a reference: the dialog changes selectedDays itself, and
                // onRepeatCancelled puts this copy back.
                daysBeforeDialog = new ArrayList<>(viewModel.selectedDays);
                new RepeatDialog().show(getSupportFragmentManager(), RepeatDialog.class.getSimpleName());
            }
        });

        findViewById(R.id.ll_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemarkDialog dialog = new RemarkDialog();
                // The dialog starts from the current remark; the edited text comes back through
                // saveRemark, this activity's RemarkListener method.
                dialog.remark = viewModel.selectedLabel;
                dialog.show(getSupportFragmentManager(), RemarkDialog.class.getSimpleName());
            }
        });

        findViewById(R.id.iv_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_clock_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClock();
            }
        });
    }

    /**
     * Shows when the alarm would ring next and on which days it repeats
     */
    public final void showNextAlarm() {
        NextAlarmInfo info = viewModel.getNextAlarmInfo(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        nextAlarmText.setText(info.remainingTime);
        // A null repeatDays is shown as the repeat-once text instead of a day list.
        if (info.repeatDays == null) {
            repeatText.setText(R.string.repeat_once);
        } else {
            repeatText.setText(info.repeatDays);
        }
    }

    /**
     * Stores the clock (a new one gets its id from the table) and sets it in the AlarmManager
     */
    @SuppressLint("NewApi")
    public final void saveClock() {
        // Editing reuses the loaded entity, so its id and the fields not set here, such as
        // ringtone and vibrate, stay as stored.
        ClockEntity entity = clock != null ? clock : new ClockEntity();
        entity.hour = timePicker.getCurrentHour();
        entity.minute = timePicker.getCurrentMinute();
        entity.repeatMode = viewModel.getRepeatMask();
        entity.label = viewModel.selectedLabel;
        // Saving always switches the clock on, even one that was off in the list.
        entity.enabled = true;
        if (clock == null) {
            // The new row id is needed before scheduling, because it becomes the PendingIntent
            // request code below.
            entity.clockId = (int) viewModel.alarmRepository.alarmClockDao.insert(entity);
        } else {
            viewModel.alarmRepository.update(entity);
        }

        Intent intent = new Intent(this, AlarmClockReceiver.class);
        intent.putExtra(StringDecoder.decode(""), new Gson().toJson(entity));
        // Using the clock id as request code gives each clock its own PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the new JSON when an edited clock is saved again, and
        // AlarmManager replaces an alarm set for the same PendingIntent instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, entity.clockId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The result is added to currentTimeMillis, so it is taken as the milliseconds until the
        // next ring.
        int delta = AppHelper.computeValue(entity.repeatMode, entity.hour, entity.minute);
        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at that wall-clock time even in idle
        // mode, and only once per call.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delta, pendingIntent);

        viewModel.clearSelection();
        // Answers the list's startActivityForResult call.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveRemark(String value) {
        viewModel.selectedLabel = value;
        remarkText.setText(value);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set only once the repeat row has been opened, so a page that never opened the dialog
        // saves nothing here.
        if (daysBeforeDialog != null) {
            outState.putIntegerArrayList("daysBeforeDialog", new ArrayList<>(daysBeforeDialog));
        }
    }

    @Override
    public void onRepeatConfirmed() {
        // Confirm keeps the days the dialog already wrote, so only the texts need redrawing.
        showNextAlarm();
    }

    @Override
    public void onRepeatCancelled() {
        // the dialog changes the view model's list as the days are ticked
        viewModel.selectedDays.clear();
        // daysBeforeDialog is set on every open of the repeat row and restored from saved state,
        // so it holds the days from before this dialog.
        viewModel.selectedDays.addAll(daysBeforeDialog);
        showNextAlarm();
    }
}
