/*
 * Builds analytics events. Creating a ContentStatisticsRequest gathers common device, app and SDK
 * parameters into a JSON object, and chained calls can then add content or scene config and
 * arbitrary keys before the event is sent. request hands the event to the EventReporter instance
 * for the app context. request23 goes through trackEvent, which lazily sets the shared eventSink
 * under a class lock and records the event as a TRACK event. Typical use is newRequest(name),
 * optional config or put calls, then one of the two send methods.
 */
package com.xm.ark.content.base.network.stat;

import static unnamed.StringDecoder.decode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.sensorsdata.EventType;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.EventTracker;
import unnamed.AdSdkCore;
import unnamed.AdLogFormatter;
import unnamed.EventReporter;
import unnamed.StringDecoder;

/**
 * 埋点
 */
public final class ContentStatistics {
    public static EventTracker eventSink;

    static {
        StringDecoder.decode("");
    }

    public static void trackEvent(String event, JSONObject params) {
        // The outer null test skips the lock once eventSink is set, and the inner test stops two
        // racing threads from both assigning it. A sink already placed in the public field is used
        // as is.
        if (eventSink == null) {
            synchronized (ContentStatistics.class) {
                if (eventSink == null) {
                    String tag = EventTracker.TAG;
                    eventSink = EventTracker.Holder.INSTANCE;
                }
            }
        }
        eventSink.track(EventType.TRACK, event, params);
    }


    public static ContentStatisticsRequest newRequest(String eventName) {
        return new ContentStatisticsRequest(eventName);
    }

    /**
     * Holds one event's name and parameter map; the map reference is final, but its contents keep
     * changing through put and config until a send method reads it.
     */
    public static class ContentStatisticsRequest {
        public final String eventName;
        public final JSONObject params;

        public ContentStatisticsRequest(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();

            //初始化基础参数
            final Context context = AdSdkCore.getAppContext();
            final Integer sdkVersion = 220;
            final String osVersion = Build.VERSION.RELEASE;
            final String model = Build.MODEL;

            // A blank OS version or model is replaced by UNKNOWN and otherwise trimmed;
            // sdk_version and xm_lib_version carry the same integer.
            put("prd_id", AdSdkCore.getProductId())
                    .put("user_location", ModuleService.getService(ISdkConfigService.class).getCity())
                    .put("sdk_version", sdkVersion)
                    .put("sdk_version_name", "2.2.0.0")
                    .put("xm_os", "Android")
                    .put("xm_os_version", TextUtils.isEmpty(osVersion) ? "UNKNOWN" : osVersion.trim())
                    .put("xm_model", !TextUtils.isEmpty(model) ? model.trim() : "UNKNOWN")
                    .put("xm_network_type", AppHelper.getNetworkType())
                    .put("xm_lib", "Android")
                    .put("xm_lib_version", sdkVersion)
                    .put("xm_lib_version_name", "2.2.0.0")
                    .put("$is_first_day", Boolean.TRUE)
                    .put("xm_manufacturer", StatisticsDataAUtils.getKnownManufacturer());

            // Any failure reading package info, such as NameNotFoundException, is logged, and both
            // app_version keys are then absent.
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                put("app_version", pi.versionCode)
                        .put("app_version_name", pi.versionName);
            } catch (Exception e) {
                ContentLog.developE(e);
            }

            // These DisplayMetrics sizes are the fallback if the real-size lookup below fails.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int rWidth = displayMetrics.widthPixels;
            int rHeight = displayMetrics.heightPixels;

            try {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int rt = display.getRotation();

                Point point = new Point();
                // getRealSize overwrites rWidth and rHeight before the rotation-based choice, so
                // an exception after this point falls back to the real size, not the metrics size.
                display.getRealSize(point);
                rWidth = point.x;
                rHeight = point.y;

                // The rotation and both dimensions go to helpers that decide which value is
                // reported as width and which as height.
                put("xm_screen_width", StatisticsDataAUtils.pickIfNotZeroOrTwo(rt, rWidth, rHeight))
                        .put("xm_screen_height", StatisticsDataAUtils.pickIfZeroOrTwo(rt, rWidth, rHeight));
            } catch (Exception e) {
                put("xm_screen_width", rWidth)
                        .put("xm_screen_height", rHeight);
            }

            // device_id is added only when the Android ID is non-empty.
            final String deviceId = Machine.getDeviceAndroidId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                put("device_id", deviceId);
            }
        }


        /**
         * A null config leaves the request unchanged; channel_id is stored as a string, so a
         * channel of 5 becomes "5".
         */
        public ContentStatisticsRequest config(@Nullable ContentConfig config) {
            if (config == null) {
                return this;
            }
            put("info_position_id", config.contentPosId)
                    .put("info_position_name", config.contentPosName)
                    .put("info_type", config.type)
                    .put("stg_id", config.stgId)
                    .put("source_id", config.platform)
                    .put("place_id", config.sourceId)
                    .put("channel_id", String.valueOf(config.getChannelId()))
                    .put("adpos_id", config.adPosId)
                    .put("session_id", config.getSessionId());
            return this;
        }

        /**
         * If both config overloads are called, the later call's source_id and adpos_id replace the
         * earlier values, since JSONObject.put overwrites existing keys.
         */
        public ContentStatisticsRequest config(@Nullable SceneConfig config) {
            if (config == null) {
                return this;
            }
            put("scene_id", config.getId())
                    .put("scene_db_id", config.getSceneId())
                    .put("source_id", config.getPlaceId())
                    .put("adpos_id", config.getAdId())
                    .put("adpos_insert_id", config.getAdInsertId())
                    .put("platform_name", config.getPlatformName());
            return this;
        }

        /**
         * Empty keys and null values are dropped rather than stored as JSON null. A JSONException,
         * which org.json raises for NaN or infinite numbers, is logged and the key is skipped.
         * Returns this so calls can chain.
         */
        public ContentStatisticsRequest put(@NonNull String key, @Nullable Object val) {
            if (TextUtils.isEmpty(key) || val == null) {
                return this;
            }
            try {
                params.put(key, val);
            } catch (JSONException e) {
                ContentLog.developE(e);
            }
            return this;
        }

        /**
         * When debug logging is on, the name and formatted params are logged first; the event is
         * then sent through EventReporter, not the eventSink used by request23.
         */
        public void request() {
            //日志
            if (ContentLog.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(decode(""));
                AdLogFormatter.appendParams(sb, eventName, "");
                sb.append(params.toString()).append(decode(""));
                ContentLog.d(decode(""), JSONUtils.formatJson(sb.toString()));
            }

            EventReporter.getInstance(AdSdkCore.getAppContext()).dispatch(eventName, params);
        }

        /**
         * Logs the same way as request, but delivery goes through trackEvent, which may set the
         * shared sink on first use.
         */
        public void request23() {
            //日志
            if (ContentLog.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(decode(""));
                AdLogFormatter.appendParams(sb, eventName, "");
                sb.append(params.toString()).append(decode(""));
                ContentLog.d(decode(""), JSONUtils.formatJson(sb.toString()));
            }

            trackEvent(eventName, params);
        }
    }
}
