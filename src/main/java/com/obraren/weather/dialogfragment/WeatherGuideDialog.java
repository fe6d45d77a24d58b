/*
 * Full-screen overlay dialog with a centred white hint on a semi-transparent black root, with
 * touches handed to WeatherGuideTouchListener. onCreate writes KEY_WEATHER_GUIDE_SHOWN into the
 * PreferenceKeys.PREFS_NAME file as soon as the fragment is created, so restores write it again.
 * onStart stretches the window and clears its background. showDialog adds the fragment with a
 * commit that tolerates saved state and skips an instance that is already added.
 */
package com.obraren.weather.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import unnamed.WeatherGuideTouchListener;
import unnamed.StringDecoder;
import unnamed.PreferenceKeys;

/**
 * 天气页功能引导：全屏半透明浮层，触摸任意位置关闭，只显示一次
 */
public class WeatherGuideDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a translucent no-title theme lets the root cover the screen; onStart sets
        // the window size again.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        // 记下已显示过，以后不再显示
        requireContext().getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(PreferenceKeys.KEY_WEATHER_GUIDE_SHOWN, true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        // Black with partial alpha, so the page underneath stays visible.
        root.setBackgroundColor(Color.parseColor("#99000000"));
        TextView tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipView.setText(StringDecoder.decode(""));
        // Gravity.CENTER places the hint in the middle of the screen.
        root.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole root takes touches, so a touch anywhere reaches WeatherGuideTouchListener.
        root.setOnTouchListener(new WeatherGuideTouchListener(this));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Filling both directions makes the overlay cover the screen instead of the dialog's
            // default size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Uses add with commitAllowingStateLoss instead of show(), so a call after onSaveInstanceState
     * does not throw, but the transaction may be lost if the state is restored.
     */
    public void showDialog(FragmentManager manager, String tag) {
        // Returns early for an instance that is already added.
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
