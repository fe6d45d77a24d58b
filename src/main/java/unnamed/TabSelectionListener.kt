/*
 * Tab listener whose only action is reporting a selected tab to analytics; reselect and unselect
 * do nothing.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tab may be null and is passed on unchanged together with this listener.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

}
