package unnamed;

import java.util.Objects;

/**
 * Startup runnable that always reports the daily flag. Only when the flag is true does it set the
 * ad SDK's application, update the privacy state and send a config request.
 */
public final class StartupTask implements Runnable {
    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public final void run() {
        boolean isDaily = DailyState.dailyFlag;
        AnalyticsTracker.trackAdEvent(StringDecoder.decode("") + isDaily, StringDecoder.decode(isDaily ? "" : ""));
        if (isDaily) {
            AdSdkCore.application = AppHelper.application;
            PrivacyManager.getInstance().onDialogStateChanged(false, false);
            SingletonHelper helper = SingletonHelper.getInstance();
            String suffix = StringDecoder.decode("");
            ConfigResponseCallback yp = new ConfigResponseCallback();
            // A null SingletonHelper instance fails here with NullPointerException, before the
            // request is built.
            Objects.requireNonNull(helper);
            // The response is handled by ConfigResponseCallback.
            AppHelper.createRecord(RequestBuilderFactory.createRequest(StringDecoder.decode("") + suffix)).enqueue(yp);
        }
    }
}
