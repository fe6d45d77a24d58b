/*
 * Flips the daily-news setting on click. It reads the stored flag, stores the opposite value,
 * updates the button image, and reports the new state to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"每日资讯"开关点击：切换开关并保存
 */
public final class DailyNewsSwitchClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public DailyNewsSwitchClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored flag defaults to true. So when nothing is stored yet, the first click turns
        // the setting off and shows the closed image.
        boolean open = !KeyValueStore.getBoolean(StringDecoder.decode(""), true);
        KeyValueStore.getInstance().encode(StringDecoder.decode(""), open);
        view.setBackgroundResource(open ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(open ? "" : ""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
