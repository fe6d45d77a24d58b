/*
 * Launches an app when a broadcast with the expected action names a package that the owning
 * DownloadTracker2 holds in finishedIds. The package comes from the scheme-specific part of the
 * intent's data URI. After the launch it is removed from finishedIds, so a repeat broadcast does
 * nothing. DownloadTracker2.releaseIfIdle is then given the owner.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;

public class PackageInstalledReceiver extends BroadcastReceiver {
    public final DownloadTracker2 owner;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
            if (this.owner.finishedIds.contains(schemeSpecificPart)) {
                AppUtils.launchApp(context, schemeSpecificPart);
                this.owner.finishedIds.remove(schemeSpecificPart);
                DownloadTracker2.releaseIfIdle(this.owner);
            }
        }
    }

    public PackageInstalledReceiver(DownloadTracker2 downloadTracker2) {
        this.owner = downloadTracker2;
    }
}
