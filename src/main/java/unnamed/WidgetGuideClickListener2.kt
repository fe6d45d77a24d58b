/*
 * On a click, this requests pinning of widget type 4, tracks an event, finishes the guide activity
 * and reports the click to the analytics auto-track helper.
 */
package unnamed

import android.view.View
import cn.dallanor.widget.dialog.AddWidgetGuideDialogActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WidgetGuideClickListener2(val activity: AddWidgetGuideDialogActivity) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        // In WidgetPinHelper, type 4 selects the Weather4x2 provider.
        WidgetPinHelper.requestPinWidget(activity, 4)
        EventTracker2.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
