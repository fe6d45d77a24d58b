/*
 * Back-button click on the local web page's title bar. It runs the activity's back handling and
 * then records the click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.LocalWebviewActivity;

/**
 * 本地网页页标题栏的返回按钮：网页能后退时后退，否则关闭页面
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final LocalWebviewActivity activity;

    public TitleBarClickListener(LocalWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // What happens on back is decided entirely by the activity's onBackPressed.
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
