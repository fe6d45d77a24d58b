/*
 * Ad listener for a PhoneMoneyDialog: once an ad loads it reveals the container and shows the ad
 * in the dialog's container, while the other callbacks add nothing.
 */
package com.obraren.weather

import android.view.View
import android.view.ViewGroup
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import unnamed.PhoneMoneyDialog

class PhoneMoneyDialogAdListener(
        private val dialog: PhoneMoneyDialog,
        private val viewGroup: ViewGroup
) : SimpleAdListener() {
    override fun onAdLoaded() {
        // Made visible first so the ad is not shown into a hidden view group.
        viewGroup.visibility = View.VISIBLE
        dialog.adShower.show(dialog.adContainerId)
    }
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onAdFailed(error: String?) {
    }

    override fun onAdShowFailed() {
    }
}
