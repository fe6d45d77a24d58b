/*
 * Click listener that only dismisses the given PhoneMoneyDialog and then reports the click to the
 * Sensors auto-track helper.
 */
package com.obraren.weather

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.PhoneMoneyDialog

class PhoneMoneyDialogDismissListener(
        private val dialog: PhoneMoneyDialog
) : View.OnClickListener {
    
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
