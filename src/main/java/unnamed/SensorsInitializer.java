/*
 * Configures and starts the SensorsDataAPI analytics SDK when call receives its boolean result. It
 * decides whether data collection is on from two ConfigCache switches and the argument, and picks
 * the statistics server URL according to NetworkGate. It then starts the SDK with those options.
 * After that it registers a one-time profile, super properties, a track callback, an event
 * listener and auto-tracked app events, all through SensorsDataAPI.sharedInstance().
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SensorsInitializer implements BooleanCallback {
    /**
     * Shared instance with no fields, so each call repeats the full setup.
     */
    public static final SensorsInitializer INSTANCE = new SensorsInitializer();

    @Override
    public final void call(boolean accepted) {
        boolean collectData;
        boolean isFlagEnabled = ConfigCache.isFlagEnabled();
        // Collection is on only when ConfigCache.isKeyEnabled() is true and either the flag is off
        // or accepted is false: flag on with accepted true gives false, while flag off with the
        // key on gives true whatever accepted is.
        if ((!isFlagEnabled || !accepted) && ConfigCache.isKeyEnabled()) {
            collectData = true;
        } else {
            collectData = false;
        }
        Application appContext = AppHelper.application;
        boolean debugLog = NetworkGate.enabled;
        String initialProfileKey = AnalyticsHelper.profileOnceKey;
        // getServerUrl is used when NetworkGate.isNetworkAllowed() is true and getDefaultServerUrl
        // otherwise; SDK logging follows NetworkGate.enabled here and again in enableLog below.
        SAConfigOptions options = new SAConfigOptions(NetworkGate.isNetworkAllowed() ? ServiceRouter.getInstance().getStatisticsService().getServerUrl() : ServiceRouter.getInstance().getStatisticsService().getDefaultServerUrl()).enableHeatMap(true).enableLog(debugLog);
        // AnalyticsHelper.init runs only when collecting; otherwise the options disable collection
        // before they reach startWithConfigOptions.
        if (collectData) {
            AnalyticsHelper.init(appContext);
        } else {
            options.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(appContext, options);
        String channel = ChannelHelper.getChannel(appContext);
        // An exception while building either JSON object skips the remaining profile and
        // super-property steps, but the setup after the catch still runs.
        try {
            JSONObject profile = new JSONObject().put(StringDecoder.decode(""), ServiceRouter.getInstance().getStatisticsService().getStatisticsId()).put(StringDecoder.decode(""), channel).put(StringDecoder.decode(""), AppUtils.getAppName());
            String profileKey = AnalyticsHelper.profileOnceKey;
            // The stored flag defaults to true, and after profileSetOnce it is written as false,
            // so the profile is sent only while the stored value is still true.
            if (KeyValueStore.getBoolean(profileKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
                KeyValueStore.storage.encode(profileKey, false);
            }
            JSONObject superProperties = new JSONObject().put(StringDecoder.decode(""), ServiceRouter.getInstance().getStatisticsService().getStatisticsId()).put(StringDecoder.decode(""), channel).put(StringDecoder.decode(""), !TextUtils.isEmpty(StatsTracker.getTrackingId())).put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId()).put(StringDecoder.decode(""), ConfigCache.getCachedText()).put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode())).put(StringDecoder.decode(""), channel).put(StringDecoder.decode(""), AppUtils.getAppVersionCode()).put(StringDecoder.decode(""), 308).put(StringDecoder.decode(""), DeviceUtils.getRomVersion());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsTrackCallback(appContext));
        SensorsDataAPI.sharedInstance().addEventListener(new SensorsEventListener());
        SensorsDataAPI.sharedInstance().enableLog(debugLog);
        // Auto-tracking of app start, app end and screen views, plus fragment screen tracking,
        // sits in its own try, so a failure there only prints a stack trace.
        try {
            ArrayList<SensorsDataAPI.AutoTrackEventType> arrayList = new ArrayList<>();
            arrayList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            arrayList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            arrayList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(arrayList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        // The second event's text ends with collectData, appended as "true" or "false".
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + collectData);
    }
}
