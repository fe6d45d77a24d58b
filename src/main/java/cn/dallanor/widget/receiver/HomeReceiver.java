/*
 * Handles one broadcast and may ask the launcher to pin a widget, but only when the action and the
 * string extra match fixed decoded values and ActivityStack.enabled is set. The user preferences
 * file holds a set of counters for the current day, plus a stored timestamp that marks which day
 * they belong to; once that day has passed, the counters are zeroed. A branch is picked by
 * comparing oemPolicy with decoded constants. A pin request is made only when that branch's
 * counter is zero, the preference flag is unset, both ConfigCache checks are false and RomUtils
 * reports an Oppo or Huawei ROM.
 */
package cn.dallanor.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.RomUtils;
import com.efs.sdk.base.core.util.Log;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Calendar;
import java.util.Objects;

import unnamed.ActivityStack;
import unnamed.ConfigCache;
import unnamed.DateFormatUtil;
import unnamed.EventTracker2;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WidgetPinHelper;

public class HomeReceiver extends BroadcastReceiver {

    /**
     * Key of the string extra read in onReceive; handling goes on only when its value equals
     * sourceValue.
     */
    public static final String extraKey = StringDecoder.decode("");
    public static final String sourceValue;

    static {
        StringDecoder.decode("");
        sourceValue = StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Broadcasts with any other action are ignored.
        if (!intent.getAction().equals(StringDecoder.decode(""))) {
            return;
        }
        String string = intent.getStringExtra(extraKey);
        if (string == null) {
            return;
        }
        // requireNonNull throws NullPointerException when getInstance() returns null; the gate
        // itself is the static enabled field.
        Objects.requireNonNull(ActivityStack.getInstance());
        if (!ActivityStack.enabled) {
            return;
        }
        if (!string.equals(sourceValue)) {
            return;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        
        // oemPolicy comes from a decoded constant, so every call takes the same branch below.
        String oemPolicy = StringDecoder.decode("");
        Boolean format = false;
        // Because of short-circuiting, isFlagEnabled() is called only when flagValid is false; if
        // either check is true, the else branch logs and format stays false.
        if (!ConfigCache.flagValid && !ConfigCache.isFlagEnabled()) {
            SharedPreferences sp = context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE);
            // A stored value of 0 means no day has been recorded yet.
            long mEnterDesktopTime = sp.getLong(SharedPrefsStore.longSettingKeyA, 0);
            // Reset the stored counters once the saved timestamp is from another day
            Calendar calendar = Calendar.getInstance();
            // Example: the timestamp is from yesterday and now is today, so isSameDate fails and
            // all three counters and the timestamp are set to 0; this same call then reads zero
            // counters below, and the next broadcast stores the current time.
            if (mEnterDesktopTime > 0) {
                if (!DateFormatUtil.isSameDate(mEnterDesktopTime, calendar.getTimeInMillis())) {
                    SharedPrefsStore.saveIntSettingC(context, 0);
                    SharedPrefsStore.saveIntSettingB(context, 0);
                    SharedPrefsStore.saveIntSettingA(context, 0);
                    SharedPrefsStore.saveLongSettingA(context, 0);
                }
            } else {
                SharedPrefsStore.saveLongSettingA(context, calendar.getTimeInMillis());
            }
            // 打印日志
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") +
                    SharedPrefsStore.isFlagSet(context) + StringDecoder.decode("") + context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyC, 0) + StringDecoder.decode("") + context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyB, 0) + StringDecoder.decode("") + context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyA, 0));
            // These counters are read after any reset above.
            int oppoHasShownCount = context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyC, 0);
            int xiaoMiHasShownCount = context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyB, 0);
            int huaweiHasShownCount = context.getSharedPreferences(SharedPrefsStore.userPrefsFile, Context.MODE_PRIVATE).getInt(SharedPrefsStore.intSettingKeyA, 0);
            if (oemPolicy.equals(StringDecoder.decode(""))) {
                // Setting counter C to 1 means this branch prompts at most once per recorded day.
                if (oppoHasShownCount == 0 && !SharedPrefsStore.isFlagSet(context)) {
                    SharedPrefsStore.saveIntSettingC(context, 1);
                    format = true;
                } else {
                    format = false;
                }
            } else if (oemPolicy.equals(StringDecoder.decode(""))) {
                if (xiaoMiHasShownCount == 0 && !SharedPrefsStore.isFlagSet(context)) {
                    SharedPrefsStore.saveIntSettingB(context, 1);
                    format = true;
                } else {
                    format = false;
                }
            } else if (oemPolicy.equals(StringDecoder.decode(""))) {
                // This branch does not set its own counter here; counter A is written below only
                // when the pin request is actually made.
                if (huaweiHasShownCount == 0 && !SharedPrefsStore.isFlagSet(context)) {
                    format = true;
                } else {
                    format = false;
                }
            } else {
                format = false;
            }
        } else {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            format = false;
        }
        // Even with format true, the pin request is made only on Oppo or Huawei ROMs as reported
        // by RomUtils.
        if (format && (RomUtils.isOppo() || RomUtils.isHuawei())) {
            // Counter A is set before the request, so a later broadcast on the same day fails the
            // counter check in the third branch.
            SharedPrefsStore.saveIntSettingA(context, 1);
            WidgetPinHelper.requestPinWidget(context, 4);
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        }
    }
}
