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

import unnamed.GuideDialogTouchListener;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;

/**
 * 首页“上滑查看更多天气”引导：全屏半透明浮层，触摸任意位置关闭并回调 listener，只显示一次
 */
public class SlideUpGuideDialog extends DialogFragment {

    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a translucent no-title theme lets the root cover the screen; onStart sets
        // the window size again.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        // 记下已显示过，以后不再显示
        requireContext().getSharedPreferences(WeatherPrefs.SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(WeatherPrefs.KEY_SLIDE_UP_GUIDE, true).apply();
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
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // For example, the 120dp margin is 360px at density 3.
        tipParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        root.addView(tipView, tipParams);
        // The whole root takes touches, so a touch anywhere reaches GuideDialogTouchListener.
        root.setOnTouchListener(new GuideDialogTouchListener(this));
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
        // Skips an instance that is already added, so one fragment is not added twice.
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
