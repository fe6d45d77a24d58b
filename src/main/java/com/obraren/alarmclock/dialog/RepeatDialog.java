/*
 * Lets the user pick the weekdays an alarm repeats on, editing the activity view model's
 * selectedDays list in place. onCreate takes that list and turns its 1-based day numbers into the
 * seven checkbox states the dialog opens with. Each toggle adds or removes the matching day and
 * keeps the list sorted. Confirm and cancel only notify the host through the RepeatListener
 * captured in onAttach, which then reads the updated list from the view model.
 */
package com.obraren.alarmclock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

/**
 * The host activity must implement RepeatListener and own an AlarmClockViewModel, since onAttach
 * and onCreate both rely on it.
 */
public class RepeatDialog extends DialogFragment {
    
    /**
     * Neither callback carries data; the selection lives in the shared list.
     */
    public interface RepeatListener {
        public void onRepeatConfirmed();

        /**
         * By this point toggles are already written to the list; this dialog does not restore it.
         */
        public void onRepeatCancelled();
    }

    // this list is the view model's own list, so the
    // changes made in this dialog change it directly
    public List<Integer> repeatDays;


    /**
     * One slot per weekday at index day minus one, given to setMultiChoiceItems as the starting
     * check states.
     */
    public boolean[] checkedDays;

    // the hosting activity must implement this listener
    public RepeatListener listener;


    @Override 
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Failing here exposes a host lacking RepeatListener before any button is pressed.
            listener = (RepeatListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                context.toString() + StringDecoder.decode("")    
            );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // take the activity's view model and its list of selected days
        AlarmClockViewModel viewModel = new ViewModelProvider(requireActivity()).get(AlarmClockViewModel.class);
        List<Integer> selected = viewModel.selectedDays;
        // The same list object, not a copy, so every toggle below reaches the view model.
        repeatDays = selected;
        checkedDays = new boolean[]{false, false, false, false, false, false, false};

        // the repeatDays contains all the seleted days, it's 1-based, index it by it's
        // value minus one
        for (int day : selected) {
            // Example: selected [2, 5] sets slots 1 and 4; a value outside 1 to 7 throws
            // ArrayIndexOutOfBoundsException, and a duplicate just sets the same slot again.
            checkedDays[day - 1] = true;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.setting_repeat)
               .setMultiChoiceItems(R.array.week, checkedDays, new DialogInterface.OnMultiChoiceClickListener() {
                    
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the 0-based row, so the stored day is which + 1; a checked
                        // event means the row was unchecked, so the day isn't already present
                        // while list and boxes agree.
                        if (isChecked) {
                            repeatDays.add(which + 1);
                        } else {
                            if (repeatDays.contains(which + 1)) {
                                // Integer.valueOf selects remove(Object); remove(int) would drop
                                // the element at that index instead of the day.
                                repeatDays.remove(Integer.valueOf(which + 1));
                            }
                        }
                        // Example: [3, 6] after checking row 0 becomes [3, 6, 1], sorted to [1, 3,
                        // 6].
                        Collections.sort(repeatDays);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + repeatDays.toString());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
               })
               .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The host reads the chosen days from the view model; nothing is passed
                        // here.
                        listener.onRepeatConfirmed();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
               })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   @Override
                   @SensorsDataInstrumented
                   public void onClick(DialogInterface dialog, int which) {
                        listener.onRepeatCancelled();
                       SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                   }
               })
               .setCancelable(true);
        return builder.create();
    }

    /**
     * This and the following overrides call super first and then only report the event to the
     * analytics SDK.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
