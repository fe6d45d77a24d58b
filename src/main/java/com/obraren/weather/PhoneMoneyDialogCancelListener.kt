/*
 * Cancel-button handler for a PhoneMoneyDialog: when the dialog has a DialogCallback it logs the
 * amount and dismisses that callback state's dialog, then records the current time, dismisses this
 * dialog and sends tracking events.
 */
package com.obraren.weather

import android.util.Log
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ContextProvider
import unnamed.PhoneMoneyDialog
import unnamed.PhoneMoneyState
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringDecoder

class PhoneMoneyDialogCancelListener(
        private val dialog: PhoneMoneyDialog
) : View.OnClickListener {
    
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        (dialog.listener as PhoneMoneyState.DialogCallback?)?.let {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + it.amount)


            it.state.dialog.dismiss()
        }

        // Saved on every click, whether or not a callback was set.
        SharedPrefsStore.saveLongSettingB(ContextProvider.Holder.host.context, System.currentTimeMillis())
        dialog.dismiss()
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
