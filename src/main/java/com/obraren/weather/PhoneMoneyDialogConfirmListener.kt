/*
 * Confirm-button handler for a PhoneMoneyDialog. With a DialogCallback set, it tracks the click by
 * whether the amount is positive and marks the state handled. A stored flag then decides whether
 * it continues the ad flow or finishes the holder's activity. Every click afterwards stores the
 * current time, dismisses the dialog and tracks the click.
 */
package com.obraren.weather

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ActivityHolder
import unnamed.ContextProvider
import unnamed.PhoneMoneyDialog
import unnamed.PhoneMoneyState
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringDecoder

class PhoneMoneyDialogConfirmListener(
        private val dialog: PhoneMoneyDialog
) : View.OnClickListener {
    
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        (dialog.listener as PhoneMoneyState.DialogCallback?)?.let {
            if (it.amount > 0) {
                StatsTracker.track(StringDecoder.decode(""))
            } else {
                StatsTracker.track(StringDecoder.decode(""))
            }
            
            it.state.handled = true
            
            // A missing key reads as true, so the ad branch runs until the flag is stored as
            // false.
            if (ContextProvider.Holder.host.context.getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE)
                            .getBoolean(SharedPrefsStore.reservedKey16, true)) {
                if (it.state.state == 1) {
                    it.state.adController.showAd(it.state.adContainer, it.state.adSlot)
                }
                // State 1 only shows an ad, states 4 and 5 end the ad flow, and any other state
                // does nothing here.
                when (it.state.state) {
                    4, 5 -> it.state.onAdFlowFinished()
                    else -> Unit
                }
            } else {
                if (it.state.listener != null) {
                    (it.state.listener as ActivityHolder).activity.finish()
                }

            }
        }

        SharedPrefsStore.saveLongSettingB(ContextProvider.Holder.host.context, System.currentTimeMillis())
        dialog.dismiss()
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
