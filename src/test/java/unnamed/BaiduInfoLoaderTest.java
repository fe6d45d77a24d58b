/*
 * Checks that the Baidu news fragment reports its show statistic only once, even when news arrive
 * in more than one batch. The test puts real config and scene-ad module services into
 * ModuleService's static map by reflection, seeds a cached device id, and points ContentStatistics
 * at a recording tracker. It then attaches the fragment to a Robolectric activity, takes the
 * listener the loader handed to NativeCPUManager, and calls onAdLoaded twice as the SDK would.
 * tearDown resets the static sink, the device id and the service map, so no later test sees this
 * test's services or tracker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.xm.ark.adcore.config.SdkConfigService;
import com.xm.ark.adcore.core.SceneAdModuleService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.constants.IntentExtra;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.sensorsdata.EventType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Baidu news loader: the first news that arrive report the one-time "show" statistic. */
@RunWith(RobolectricTestRunner.class)
public class BaiduInfoLoaderTest {

    /** The statistics' sink (ContentStatistics.eventSink), read here instead of Sensors Analytics. */
    static class RecordingTracker implements EventTracker {
        /**
         * Parallel lists: the properties at index i belong to the event name at index i, so
         * params.get(0) describes events.get(0).
         */
        final List<String> events = new ArrayList<>();
        final List<JSONObject> params = new ArrayList<>();

        /**
         * Records every event whatever its type, so both entry points land in the same two lists.
         */
        @Override public void track(EventType type, String eventName, JSONObject properties) {
            events.add(eventName);
            params.add(properties);
        }

        /**
         * Funnels into track with TRACK, so an event is recorded once whichever of the two methods
         * the statistics code calls.
         */
        @Override public void trackEvent(String eventName, JSONObject properties) { track(EventType.TRACK, eventName, properties); }

        /**
         * Nothing is buffered, so there is nothing to send.
         */
        @Override public void flush() { }
    }

    /**
     * A minimal news item: only the title carries data, and handleClick does nothing because the
     * test never clicks.
     */
    static class NewsItem implements IBasicCPUData {
        final String title;

        NewsItem(String title) { this.title = title; }

        @Override public String getTitle() { return title; }

        @Override public void handleClick(View view) { }
    }

    /** ModuleService's services by interface name: its init builds them from erased class names, so none exists here. */
    @SuppressWarnings("unchecked")
    private static Map<String, IModuleService> moduleServices() throws Exception {
        // Reads the static field with get(null), so the returned map is ModuleService's live map
        // and the put and clear calls change it directly.
        Field field = ModuleService.class.getDeclaredField("sModuleServiceMap");
        field.setAccessible(true);
        return (Map<String, IModuleService>) field.get(null);
    }

    private static void useModuleService(Class<? extends IModuleService> api, IModuleService service) throws Exception {
        // init runs before the put, so a lookup never returns a service that has not been given
        // the application context.
        service.init(ApplicationProvider.<Application>getApplicationContext());
        // Keyed by the interface's canonical name, matching the key shape described above.
        moduleServices().put(api.getCanonicalName(), service);
    }

    @After
    public void tearDown() throws Exception {
        // Static state outlives the test, so each of these three values is reset to what it was
        // before setup.
        ContentStatistics.eventSink = null;
        DeviceIdHelper.cachedDeviceId = "";
        moduleServices().clear();
    }

    @Test
    public void theFirstLoadedNewsReportTheShowStatisticOnce() throws Exception {
        useModuleService(ISdkConfigService.class, new SdkConfigService());
        useModuleService(IModuleSceneAdService.class, new SceneAdModuleService());
        DeviceIdHelper.cachedDeviceId = "device-1"; // as cached after a first read (reading it asks a provider at an erased route)
        RecordingTracker tracker = new RecordingTracker();
        ContentStatistics.eventSink = tracker;

        // sourceId is the value later reported as place_id, which the last assertion checks.
        ContentConfig config = new ContentConfig();
        config.sourceId = "baidu-app-1";
        config.contentPosId = "info-7";
        Bundle arguments = new Bundle();
        arguments.putSerializable(IntentExtra.CONFIG, config);
        ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
        fragment.setArguments(arguments);
        // setup() drives the activity to resumed, and commitNow attaches the fragment
        // synchronously rather than on a later loop pass.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Running the pending main-thread work lets the loader start and hand its listener to
        // NativeCPUManager before the reflection below reads it.
        shadowOf(Looper.getMainLooper()).idle();

        // the Baidu content SDK is not served and its stand-in only answers with an error (keeping the listener
        // private), so the news arrive through the listener the loader handed to NativeCPUManager, as the SDK would
        Field listenerField = NativeCPUManager.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // Read from the fragment's own loader, so the calls below reach the same listener the SDK
        // would call.
        NativeCPUManager.CPUAdListener sdkListener = (NativeCPUManager.CPUAdListener) listenerField.get(fragment.loader.cpuManager);
        // Two batches: two items here and one in the next call.
        sdkListener.onAdLoaded(Arrays.<IBasicCPUData>asList(new NewsItem("first"), new NewsItem("second")));
        sdkListener.onAdLoaded(Arrays.<IBasicCPUData>asList(new NewsItem("third")));

        // 2 + 1 = 3, so the second batch is appended rather than replacing the first.
        assertEquals(3, fragment.infoList.size());
        // Exactly one event after two batches, so the second batch reports nothing.
        assertEquals(Arrays.asList("Hummer_info_show"), tracker.events);
        // The statistic carries config.sourceId as its place_id.
        assertEquals("baidu-app-1", tracker.params.get(0).optString("place_id"));
    }
}
