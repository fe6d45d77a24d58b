/*
 * Receiver that first hands the broadcast to the push auto-track helper, then opens the page whose
 * ARouter route is the intent's data Uri.
 */
package com.obraren.stepaward.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 推送点击的广播：按广播携带的 ARouter 地址打开页面
 */
public class RouterBroadcastReceiver extends BroadcastReceiver {

    /**
     * 推送 PendingIntent 的请求码
     */
    public static int requestCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Uri uri = intent.getData();
        // An intent without data is still tracked but opens nothing.
        if (uri != null) {
            ARouter.getInstance().build(uri).navigation(context);
        }
    }
}
