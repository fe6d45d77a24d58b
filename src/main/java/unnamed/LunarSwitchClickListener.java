/*
 * Toggles the lunar reminder from the settings page. It reads the saved PushSwitchBean, and when
 * that read returns null the click is only tracked. If system notifications are off and the
 * reminder is off, it opens NotifyPushSwitchActivity and leaves the setting alone. Otherwise it
 * flips calenderNotify, updates the button image, and passes the bean to the view model and to
 * SharedPrefsStore before tracking an event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.NotifyPushSwitchActivity;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"农历提醒"开关点击
 */
public final class LunarSwitchClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LunarSwitchClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PushSwitchBean pushSwitch = SharedPrefsStore.getPushSwitch(fragment.getActivity());
        if (pushSwitch != null) {
            // 系统通知未开启时先引导开启
            if (!StatsTracker.isNotificationEnabled(fragment.getActivity()) && pushSwitch.calenderNotify == 0) {
                fragment.startActivity(new Intent(fragment.getActivity(), NotifyPushSwitchActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any value other than 1 becomes 1. So a stored 0 turns into 1, and 1 turns into 0.
            pushSwitch.calenderNotify = pushSwitch.calenderNotify == 1 ? 0 : 1;
            view.setBackgroundResource(pushSwitch.calenderNotify == 0 ? R.drawable.wn_btn_close : R.drawable.wn_btn_open);
            fragment.getViewModel().updatePushSwitch(pushSwitch);
            SharedPrefsStore.savePushSwitch(fragment.getActivity(), pushSwitch);
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(pushSwitch.calenderNotify == 1 ? "" : ""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
