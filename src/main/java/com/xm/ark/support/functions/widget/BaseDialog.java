/*
 * Base for full-screen dialog fragments that share a frameless style, a tap handler on the root
 * and analytics page tracking. onCreate picks a frameless no-title theme, and onViewCreated puts a
 * click listener on the layout root. Each lifecycle and visibility override calls the base method
 * first, then reports the change to the analytics fragment tracker. Subclasses supply the layout.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

import unnamed.DialogClickListener;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Public flag that defaults to true and is changed through setCancelOnTouchOutside; nothing in
     * this class reads it.
     */
    public boolean cancelOnTouchOutside = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every subclass layout must contain a ViewGroup with id fl_dialog_root; otherwise
        // findViewById returns null and the next line throws.
        ViewGroup flRoot = view.findViewById(R.id.fl_dialog_root);
        // The listener receives this fragment, so it can reach the dialog and its settings.
        flRoot.setOnClickListener(new DialogClickListener(this));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    // 设置圆角背景生效
    public void setCornerBkgEnable() {
        // Works only while a dialog exists: getDialog() returns null before the dialog is created
        // and after it is torn down, and then this line throws. A transparent window background
        // lets the layout's own rounded corners show instead of a square frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
