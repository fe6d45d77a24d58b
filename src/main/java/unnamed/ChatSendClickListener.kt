/*
 * Handles clicks on a chat activity's send control. With no pending chat messages it shows a
 * toast. Otherwise it wraps the messages in a type 1 message bean, appends that bean to the
 * adapter and records an analytics event. Every click is also reported to the auto-tracking
 * helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.littleweather.page.chatbot.ChatActivity
import com.obraren.weather.model.bean.ImMessageBean

class ChatSendClickListener(@JvmField val activity: ChatActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            // A null list and an empty list both lead to the toast.
            if (mChatMessages == null
                || mChatMessages!!.size <= 0
            ) {
                ToastUtils.showSingleToast(ActivityHolder2.Holder.INSTANCE.context, StringDecoder.decode(""))
            } else {
                if (chatAdapter != null) {
                    val imMessageBean = ImMessageBean()
                    imMessageBean.type = 1
                    imMessageBean.robotContentLists = mChatMessages
                    chatAdapter!!.addMessage(imMessageBean)
                }

                // The event is recorded even when the adapter is null and no message was added.
                EventTracker2.track(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
        // This runs after either branch, so each click is tracked whether or not a message was
        // sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
