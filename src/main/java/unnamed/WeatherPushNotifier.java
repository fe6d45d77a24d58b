/*
 * Goes through pushed weather items and handles those of one message type. Each is checked against
 * the last record saved as JSON in shared preferences. An item is skipped if its message id
 * matches the saved one, or if the saved record's date is today. Otherwise the current time is
 * stored under the last-push key. When notifications are allowed, the saved record is also
 * replaced with this item's content, message id, today's date and type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NotificationUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.weather.model.bean.PushWeatherInfo;

import java.util.List;

public class WeatherPushNotifier {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public int getStatus() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

    public void updateViews(RemoteViews contentView, String temperature) {
        throw null;
    }

    public void showWeatherPush(List<PushWeatherInfo> weatherInfoList, String messageId, boolean pushWeatherAutoShow) {
        ActivityHolder2 holder = ActivityHolder2.AppComponent.contextHolder;
        Context context = holder.getContext();
        AppUtils.getAppName(holder.getContext(), holder.getContext().getPackageName());
        // Nothing happens unless auto show is on and the list has items.
        if (!pushWeatherAutoShow || weatherInfoList.isEmpty()) {
            return;
        }
        for (PushWeatherInfo weatherInfo : weatherInfoList) {
            // Items of other message types are ignored.
            if (weatherInfo.getMessageType().equals(StringDecoder.decode(""))) {
                String prefsFile = SharedPrefsStore.appPrefsFile;
                SharedPreferences sharePreferences = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
                String prefsKey = SharedPrefsStore.reservedKey22;
                // A null result here is treated as a new message.
                PushWeatherInfo pushWeatherInfoIn = JSON.parseObject(sharePreferences.getString(prefsKey, ""), PushWeatherInfo.class);
                // A saved record with the same message id stops this item, so the same push is not
                // handled twice.
                if (pushWeatherInfoIn == null || !pushWeatherInfoIn.getMessageId().equals(messageId)) {
                    // A different message id is still skipped when the saved date equals today, so
                    // once today's record is saved, later items are dropped.
                    if (pushWeatherInfoIn != null && pushWeatherInfoIn.getTime().equals(DateUtilsKt.getCurrentDate())) {
                        // 如果当天已经推送过天气预报，那么不再推送
                        continue;
                    }
                    // 最后推送时间
                    long lastShowMills = System.currentTimeMillis();
                    // The last-push time is written even when notifications are disabled, ahead of
                    // the check below.
                    PrefsManager.ignoredField.getStore().putLong(PrefsManager.LAST_PUSH_TIME_KEY, lastShowMills);
                    String content = weatherInfo.getMessageInfo();
                    String time = DateUtilsKt.getCurrentDate();
                    String lastType = weatherInfo.getMessageType();
                    if (NotificationUtils.areNotificationsEnabled()) {
                        // The saved record carries 1 in its fourth slot. A second matching item in
                        // this same list re-reads it, finds today's date and is skipped.
                        String showMsgId = JSON.toJSONString(new PushWeatherInfo(content, messageId, time, 1, lastType));
                        context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE)
                                .edit()
                                .putString(prefsKey,
                                    showMsgId)
                                .commit();
                    }

                }
            }
        }

    }
}
