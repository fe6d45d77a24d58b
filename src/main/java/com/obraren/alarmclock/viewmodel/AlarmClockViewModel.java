/*
 * Holds the alarm list from AlarmClockRepository and the repeat days and label being edited. The
 * chosen day numbers become a seven-bit repeat mask. Together with an hour and minute they also
 * yield a formatted time until the next ring, and clearSelection empties both edit fields.
 */
package com.obraren.alarmclock.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.AlarmClockRepository;
import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.NextAlarmInfo;
import unnamed.StringDecoder;

public class AlarmClockViewModel extends AndroidViewModel {

    public final AlarmClockRepository alarmRepository;
    public final LiveData<List<ClockEntity>> alarmList;
    /**
     * Day numbers from 1 to 7; getRepeatMask ignores any other value.
     */
    public List<Integer> selectedDays;

    public String selectedLabel;

    public AlarmClockViewModel(@NonNull Application application) {
        super(application);
        alarmRepository = new AlarmClockRepository(application);
        alarmList = alarmRepository.allAlarmClocks;
        selectedDays = new ArrayList<>();
    }

    /**
     * Day 1 becomes the leftmost, most significant bit. Example: days {1, 7} build "1000001",
     * which parses to 65; no days give "0000000", which is 0. Seven binary digits never exceed
     * 127, so the parse cannot overflow.
     */
    public final int getRepeatMask() {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (selectedDays.contains(i + 1)) {
                res.append(0x1);
            } else {
                res.append(0);
            }
        }
        int repeatMode = Integer.parseUnsignedInt(res.toString(), 2);
        return repeatMode;
    }

    /**
     * 计算下次闹钟在多久后响铃
     * @param hour 小时数
     * @param minute 分钟数
     * @return 下次闹钟信息
     */
    public NextAlarmInfo getNextAlarmInfo(int hour, int minute) {
        NextAlarmInfo nextAlarmInfo = new NextAlarmInfo();
        Log.i(StringDecoder.decode(""), AdLogFormatter.newBuilder("").append(selectedDays.size()).toString());
        // With no repeat days the alarm is one-shot, so repeatDays stays unset and only the plain
        // next delay is shown.
        if (selectedDays.size() == 0) {
            nextAlarmInfo.remainingTime = AppHelper.formatDuration(AppHelper.nextDelay(hour, minute));
        } else {
            nextAlarmInfo.remainingTime = AppHelper.formatDuration(AppHelper.minComputedSize(hour, minute, selectedDays));
            nextAlarmInfo.repeatDays = AppHelper.formatDays(selectedDays);
        }
        return nextAlarmInfo;
    }

    /**
     * Resets the edit state so the next alarm starts with no days and no label.
     */
    public void clearSelection() {
        selectedDays.clear();
        selectedLabel = null;
    }

}
