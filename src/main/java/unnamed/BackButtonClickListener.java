/*
 * Click handler that finishes the fragment's host activity and records the click for Sensors Data.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 标题栏返回按钮点击：关闭页面所在的Activity
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackButtonClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so finishing is skipped then,
        // but the click is still tracked.
        if (activity != null) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
