/*
 * Debug edit item that takes an ad position code and opens FeedTestDialogActivity from the stored
 * Activity, passing the code as an Intent extra. It starts from a fixed decoded default and
 * returns true only if starting the activity did not throw.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class FeedAdTestEdit extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    public AdShowDebugHost host;
    public final Activity activity;

    public FeedAdTestEdit(AdShowDebugHost adShowDebugHost, Activity activity) {
        this.host = adShowDebugHost;
        this.activity = activity;
    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    /**
     * 改变之后回调
     *
     * @param context 上下文
     * @param code    改变后的code
     */
    @Override
    public boolean onChangeValue(Context context, String code) {
        try {
            int flag = FeedTestDialogActivity.DEFAULT_FLAG;
            Intent intent =
                    new Intent(
                            activity,
                            FeedTestDialogActivity
                                    .class);
            intent.putExtra(StringDecoder.decode(""), code);
            // Starts from the stored Activity rather than the callback's context, so no
            // FLAG_ACTIVITY_NEW_TASK is needed.
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置项的名称
     *
     * @return
     */
    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
