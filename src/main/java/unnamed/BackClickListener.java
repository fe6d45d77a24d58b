/*
 * Back-button handler built around either an activity or a fragment: with an activity it finishes
 * it, with a fragment it asks the host activity to handle back, and in both cases it tracks the
 * click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 返回按钮：关闭页面，页面是 Fragment 时交给其 Activity 处理返回
 */
public final class BackClickListener implements View.OnClickListener {
    /**
     * Exactly one of activity and fragment is set to the argument by the constructor used, and the
     * other is null.
     */
    public final Activity activity;
    public final Fragment fragment;

    public BackClickListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackClickListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The else branch relies on the fragment constructor having been used; a detached fragment
        // has no host, so nothing happens beyond tracking.
        if (activity != null) {
            activity.finish();
        } else {
            FragmentActivity host = fragment.getActivity();
            if (host != null) {
                host.onBackPressed();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
