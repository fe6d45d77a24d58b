/*
 * Stateless click listener, shared through INSTANCE, that reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.template.module.main.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * The listener has no fields, so this one object can serve every view.
     */
    public static final MainActivityClickListener INSTANCE = new MainActivityClickListener();

    @Override
    public final void onClick(android.view.View view) {
        int tabIndex = MainActivity.currentTabIndex;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
}
