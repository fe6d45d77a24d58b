/*
 * On a click, this posts a WidgetsCourseEvent on the default EventBus, finishes the activity and
 * then passes the view to the analytics auto-track helper.
 */
package unnamed

import android.view.View
import cn.dallanor.widget.activity.WidgetsCourseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

class WidgetsCourseClickListener(val activity: WidgetsCourseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(WidgetsCourseEvent())
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
