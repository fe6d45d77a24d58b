/*
 * Handles taps on a content fragment's info list. Rows backed by an InfoDataWrapper forward the
 * click to it, and every tap, in range or not, is reported to list-view tracking.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;

public class ContentInfoItemClickListener implements AdapterView.OnItemClickListener {

    public final ContentBaiduInfoFragment fragment;

    public ContentInfoItemClickListener(ContentBaiduInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past infoList's size have no data item, so they are tracked and
        // otherwise ignored.
        if (position >= fragment.infoList.size()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        InfoItem dataWrapper = fragment.infoList.get(position);
        // Other InfoItem kinds get no click action but are still tracked below.
        if (dataWrapper instanceof InfoDataWrapper) {
            ((InfoDataWrapper) dataWrapper).onClick(view);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
