/*
 * Click handler on the settings page that flips a boolean push-notification flag in KeyValueStore,
 * refreshes the fragment's icon, then reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页推送通知开关：切换开关并更新图标
 */
public final class PushNotifySettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public PushNotifySettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String key = StringDecoder.decode("");
        // Reads with a default of false, so the first tap on a key that is not yet set stores
        // true.
        KeyValueStore.getInstance().encode(key, !KeyValueStore.getBoolean(key, false));
        fragment.updatePushNotifyIcon();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
