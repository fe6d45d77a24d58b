/*
 * Handler subclass whose handleMessage only passes each message to the base Handler.
 */
package cn.dallanor.widget.widgetprovider

import android.os.Handler
import android.os.Message

class Clock4x2Handler : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
    }
}
