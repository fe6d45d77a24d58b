/*
 * Shows a short floating tip with the app icon near the top of the current top activity, then
 * hides it on a timer. showTip fetches config through ConfigLoader. When the floating switch is
 * on, it picks a message, calls realShow and schedules delayHide. realShow calls hideTip first, so
 * the view field holds at most one tip. hideTip removes that view through the top activity's
 * WindowManager and cancels any pending delayed hide. A single shared instance comes from getIns.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.installReminder.data.ConfigData;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdSdkCore;
import unnamed.ConfigLoader;
import unnamed.ImageDisplayOptions;
import unnamed.StringDecoder;

public class VideoAdFloatController {

    /**
     * Because the field is volatile, the double-checked locking in getIns publishes a fully built
     * instance to other threads.
     */
    private static volatile VideoAdFloatController sIns;

    private View view;
    private Context mContext;
    /**
     * Built once in the static block below, with both memory and disk caching turned on.
     */
    private static final ImageDisplayOptions sDefaultOption;

    private VideoAdFloatController(Context context) {
        // Only the application context is kept, so the singleton holds no activity. Each window
        // call looks up the top activity again.
        this.mContext = context.getApplicationContext();
    }

    static {
        ImageDisplayOptions.Builder builder = new ImageDisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        sDefaultOption = builder.build();
    }

    private WindowManager getCurWindowManager() {
        Activity curActivity = AdSdkCore.getTopActivity();
        if (curActivity == null) {
            // With no top activity there is no window to use, and callers get null.
            return null;
        }
        return (WindowManager) curActivity.getSystemService(StringDecoder.decode(""));
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance and
     * ignore the argument.
     */
    public static VideoAdFloatController getIns(Context context) {
        if (sIns == null) {
            synchronized (VideoAdFloatController.class) {
                if (sIns == null) {
                    sIns = new VideoAdFloatController(context);
                }
            }
        }
        return sIns;
    }


    /**
     * A single Runnable instance is used so that removeFromUiThread in hideTip can cancel exactly
     * the hide that was scheduled.
     */
    private Runnable delayHide = new Runnable() {
        @Override
        public void run() {
            hideTip();
        }
    };

    /**
     * 拉取配置，开关打开时显示悬浮提示，并在配置的秒数后自动隐藏
     */
    public void showTip(final String floatingMsg) {
        ConfigLoader.getInstance(mContext).fetchConfig(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ConfigData data = (ConfigData) result;
                if (data.isFloatingSwitch()) {
                    // A non-empty caller message wins. A null or empty one falls back to the
                    // configured message, for example showTip(null) uses data.getFloatingMsg().
                    String msg = TextUtils.isEmpty(floatingMsg) ? data.getFloatingMsg() : floatingMsg;
                    realShow(msg);
                    // floatingTime is in seconds. A value of 3 schedules the hide 3000 ms later,
                    // and the hideTip inside realShow has already cancelled any earlier timer.
                    ThreadUtils.runInUIThreadDelayed(delayHide, data.getFloatingTime() * 1000);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    
    private void realShow(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decode("");
        }
        // Removing the old tip and its timer before inflating keeps two tips from staying on
        // screen at once.
        hideTip();
        view = LayoutInflater.from(mContext).inflate(R.layout.sceneadsdk_video_ad_floating_window, null);
        TextView tvMsg = view.findViewById(R.id.tv_message);
        tvMsg.setText(msg);
    
        int iconId = AppUtils.getAppIconRes(mContext, mContext.getPackageName());
        ImageView icon = view.findViewById(R.id.iv_app_icon);
        icon.setImageResource(iconId);

        final WindowManager manager = getCurWindowManager();
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Places the tip 56dp below the top edge, converted to pixels for the device density.
        layoutParams.y = PxUtils.dip2px(56.0F);
        layoutParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        layoutParams.windowAnimations = 0;
        // With these flags the tip never takes focus or touches, so input goes to the activity
        // underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        view.setLayoutParams(layoutParams);
        
        try {
            // Any exception from adding the window is caught and printed, so showing the tip
            // cannot crash the caller.
            manager.addView(view, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void hideTip() {
        final WindowManager manager = getCurWindowManager();
        // getParent is non-null only while the view is attached. This skips removal when nothing
        // was added or the tip was already removed.
        if (view != null && view.getParent() != null) {
            try {
                if (manager != null) {
                    manager.removeView(view);
                }
            } catch (Exception e) {
                // 跳过
            }
        }
        // The pending hide is cancelled even when there was no view to remove.
        ThreadUtils.removeFromUiThread(delayHide);
    }
}
