/*
 * Click listener for a banner warning item. When the adapter has a warning list and its holder has
 * a fragment manager, it builds a dialog fragment through ARouter. The dialog receives the list in
 * a bundle plus the clicked position, is shown, and an event is recorded.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.holder.New2WeatherHeaderHolder

class BannerWarningClickListener(val owner: New2WeatherHeaderHolder.BannerWarningAdapter, val position: Int) :
        View.OnClickListener {
    override fun onClick(v: View) {
        if (owner.warningList != null && owner.holder.fragmentManager != null) {
            val bundle = Bundle()
            bundle.putParcelableArrayList(StringDecoder.decode(""), owner.warningList)

            val dialogFragment =
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withBundle(StringDecoder.decode(""), bundle)
                            .withInt(StringDecoder.decode(""), position)
                            .navigation() as DialogFragment
            dialogFragment.show(owner.holder.fragmentManager, "")

            AppHelper.recordEvent(StringDecoder.decode(""))
        }
        // Runs outside the check, so every click is tracked even when no dialog opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
