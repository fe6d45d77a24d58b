/*
 * Settings-page click listener. It opens the user feedback activity through FunctionEntrance with
 * the fragment's host activity, then reports the click to Sensors Analytics. getActivity returns
 * null while the fragment is detached.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"意见反馈"点击
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public FeedbackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FunctionEntrance.launchUserFeedBackActivity(fragment.getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
