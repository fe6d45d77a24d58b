/*
 * Runnable that logs an ad-tracker event and then starts Bugly crash reporting for the given
 * Application. Reports are tagged with the app channel and the device model. The app id comes from
 * the statistics service, and NetworkGate.enabled is passed as Bugly's debug flag.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;

public final class CrashReportInitTask implements Runnable {
    public final Application application;
    public CrashReportInitTask(Application application) {
        this.application = application;
    }
    @Override public final void run() {
        Application application = this.application;
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(ChannelHelper.getChannel(application));
        strategy.setDeviceModel(Build.MODEL);
        CrashReport.initCrashReport(application, ServiceRouter.getInstance().getStatisticsService().getAppId(), NetworkGate.enabled, strategy);
    }
}
