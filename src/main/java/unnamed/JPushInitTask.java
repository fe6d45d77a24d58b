/*
 * Initializes JPush for the application with location features off and debug mode set from
 * NetworkGate.enabled. It then schedules ReportRunnable.INSTANCE on a global work thread after
 * 5000 ms and tracks an ad event.
 */
package unnamed;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.xm.ark.base.utils.thread.ThreadUtils;

// JPush初始化
public class JPushInitTask implements Runnable  {
    public final Application application;

    /**
     * The initializer argument is accepted but not stored; only the application is kept.
     */
    public JPushInitTask(BaseAppInitializer baseAppInitializer, Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        JPushInterface.setLbsEnable(application, false);
        JPushInterface.setDebugMode(NetworkGate.enabled);
        JPushInterface.init(application);
        ThreadUtils.runInGlobalWorkThreadDelay(ReportRunnable.INSTANCE, 5000L);
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
