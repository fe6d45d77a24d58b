/*
 * Drives the start screen. startApp initializes the ad SDK core with the activity's application
 * and marks the config flag stored. It then sets up the ad manager and requests a switch result
 * through a permission callback bound to the activity. If ConfigCache then reports the flag
 * disabled, it jumps to home at once. onSplashStatus reports each status code to analytics, and
 * for status 2 it first clears the stored text and flag.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;

public class StartupPresenter implements AgreementCallback {
    public final AbstractStartActivity activity;

    public StartupPresenter(AbstractStartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onSplashStatus(int status) {
        if (status == 2) {
            ConfigCache.setTextStored("");
            ConfigCache.setFlagStored(false);
            AnalyticsHelper.reportEvent("");
        }
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), "" + status);
    }

    public void startApp() {
        AdSdkCore.initApplication(this.activity.getApplication(), false);
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        ConfigCache.setFlagStored(true);
        // The ad SDK is set up before the ad manager is used on the next lines.
        AppHelper.initAdSdk();
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        AppHelper.adManager.requestSwitch(new PermissionResultCallback2(this.activity));
        if (!ConfigCache.isFlagEnabled()) {
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            this.activity.jumpToHome();
        }
    }
}
