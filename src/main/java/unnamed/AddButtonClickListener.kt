/*
 * Click listener for the add-widget dialog. It asks WidgetPinHelper to pin a widget with argument
 * 4, closes the dialog activity, and then reports the click to Sensors Data auto-tracking.
 */
package unnamed

import android.view.View
import cn.dallanor.widget.dialog.AddWidgetToastDialogActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 添加小组件弹窗的“添加”按钮：请求添加 4x2 天气小组件并关闭弹窗
 */
class AddButtonClickListener(val activity: AddWidgetToastDialogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WidgetPinHelper.requestPinWidget(activity, 4)
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
