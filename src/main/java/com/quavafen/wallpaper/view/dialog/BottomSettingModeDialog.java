package com.quavafen.wallpaper.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quavafen.wallpaper.R;

import unnamed.BottomDialogClickListener;
import unnamed.BottomSettingClickListener;
import unnamed.SettingModeClickListener;
import unnamed.SettingModeClickListener2;
import unnamed.WallpaperItemView;

/**
 * 底部弹出的设置方式：桌面(1)、锁屏(2)、桌面和锁屏(3)，选中后交给 callback
 */
public class BottomSettingModeDialog extends Dialog {

    public OnModeSelectListener callback;

    public BottomSettingModeDialog(Activity activity, String source, WallpaperItemView item) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_setting_mode);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_home_screen).setOnClickListener(new SettingModeClickListener2(this, source, item));
        findViewById(R.id.tv_lock_screen).setOnClickListener(new SettingModeClickListener(this, source, item));
        findViewById(R.id.tv_both_screen).setOnClickListener(new BottomSettingClickListener(this, source, item));
        findViewById(R.id.tv_cancel).setOnClickListener(new BottomDialogClickListener(this, source, item));
    }

    /**
     * 选中设置方式的回调
     */
    public interface OnModeSelectListener {
    }
}
