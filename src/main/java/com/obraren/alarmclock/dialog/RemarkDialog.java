/*
 * Lets the user type a remark for a clock and hands the text to the hosting activity. The host
 * sets remark before the dialog is shown, and onCreateDialog seeds the edit field with it. The
 * confirm button passes the field's current text to saveRemark on the RemarkListener captured in
 * onAttach, while cancel passes nothing on. The remaining overrides only report lifecycle events
 * to the analytics SDK.
 */
package com.obraren.alarmclock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 *  This dialog is used to provide the User to
 *  write some Remarks to the Clock
 * */
public class RemarkDialog extends DialogFragment {

    // this is an interface to pass to hosted activity, so
    // it can implement the interfacce and save it
    public interface RemarkListener {
        /**
         * Called only on confirm; an emptied field arrives as an empty string.
         */
        public void saveRemark(String value);
    }
    
    // current remark
    public String remark;

    /**
     * The host context itself, cast in onAttach.
     */
    public RemarkListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing at attach time, with the context's name in the message, exposes a host lacking
        // RemarkListener before any button is pressed.
        try {
            listener = (RemarkListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                context.toString() + StringDecoder.decode("")
            );
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.remark_dialog, null, false);
        EditText remarkText = view.findViewById(R.id.remark_text);
        // A null remark leaves the field empty, since EditText treats null text as empty.
        remarkText.setText(remark);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.clock_setting_tag)
               .setView(view)
               .setPositiveButton(R.string.confirm , 
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the field at click time, so the user's edits are what is
                            // saved; AlertDialog dismisses itself after the click.
                            listener.saveRemark(remarkText.getText().toString());
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
               })
               .setNegativeButton(R.string.cancel , 
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes without calling the listener, so no remark is passed on.
                            dialog.dismiss();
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
