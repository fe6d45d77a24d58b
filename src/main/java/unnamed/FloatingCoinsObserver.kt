/*
 * LiveData observer that shows the red packet flow dialog on the view for each non-null value and
 * ignores null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.main.weather.view.GoldRedPacketView
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean

/**
 * 收到流量红包：弹出领取框
 */
class FloatingCoinsObserver(@JvmField val view: GoldRedPacketView) : Observer<ReceiveFloatingCoinsBean> {
    override fun onChanged(value: ReceiveFloatingCoinsBean?) {
        if (value != null) {
            view.showRedPacketFlowDialog(value)
        }
    }
}
