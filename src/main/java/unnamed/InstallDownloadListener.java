/*
 * Watches an ad's app download and hands the downloaded file to InstallReminderManager for
 * scanning. The constructor copies placement, resource id, source type and ad type from the
 * AdLoader into an InstallAppData record. The downloading flag makes the scan happen only on the
 * first active callback of each attempt. Failure or completion resets the flag, so a later attempt
 * scans again.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;

public class InstallDownloadListener implements TTAppDownloadListener {
    public InstallAppData installAppData;
    public boolean downloading = false;

    /**
     * With a null loader installAppData stays null, and onDownloadActive then skips the scan. The
     * source type is set only when the loader has a source.
     */
    public InstallDownloadListener(AdLoader adLoader) {
        if (adLoader != null) {
            this.installAppData = new InstallAppData();
            this.installAppData.setAdPlacement(adLoader.getSceneAdId());
            this.installAppData.setAdResourceId(adLoader.getPositionId());
            if (adLoader.getSource() != null) {
                this.installAppData.setAdSource(adLoader.getSource().getSourceType());
            }
            this.installAppData.setAdType(String.valueOf(adLoader.getAdType()));
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long j, long j2, String s, String s2) {
        if (!this.downloading) {
            this.downloading = true;
            InstallAppData installAppData = this.installAppData;
            if (installAppData != null) {
                // The third callback argument is stored as the file path before the scan.
                installAppData.setFilePath(s);
                InstallReminderManager.getInstance().scan(this.installAppData);
            }
        }
    }

    @Override
    public void onDownloadPaused(long j, long j2, String s, String s2) {
    }

    @Override
    public void onDownloadFailed(long j, long j2, String s, String s2) {
        this.downloading = false;
    }

    @Override
    public void onDownloadFinished(long j, String s, String s2) {
        this.downloading = false;
    }

    @Override
    public void onInstalled(String str, String str2) {
        // The install is logged with the package name formatted by AdLogFormatter and the second
        // argument as passed.
        AdLogFormatter.logInstall("", AdLogFormatter.formatPackageName(str), str2, StringDecoder.decode(""));
    }
}
