package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.application.functions.sync.utils.ReHiUtils;
import com.blankj.utilcode.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class ProviderToggler {
    public static boolean trackKeepAlive;

    public ProviderToggler() {
    }

    // Reports the event through the Sensors Data SDK when it is present; any failure is ignored.
    public static void trackEvent(String eventName, JSONObject properties) {
        try {
            Class cls = Class.forName("com.sensorsdata.analytics.android.sdk.SensorsDataAPI");
            Method trackMethod = cls.getDeclaredMethod("track", new Class[]{String.class, JSONObject.class});
            Object instance = cls.getDeclaredMethod("sharedInstance", new Class[0]).invoke(null, new Object[0]);
            trackMethod.invoke(instance, eventName, properties);
        } catch (Throwable ignored) {
        }
    }

    public static void setCpProvidersEnabled(Context context, String channel, Boolean natureChannel) {
        if (Preconditions.isValid(context)) {
            boolean z = !StringUtils.isEmpty(channel) && !natureChannel.booleanValue();
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.ui.ExternalStorageProvider"), z);
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.ui.CustomContractProvider"), z);
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.ui.ScannerStartedProvider"), z);
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.ui.ScannerFinishedProvider"), z);
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.ui.SystemDialogProvider"), z);
            ReHiUtils.reflectHi(context, new ComponentName(context, "com.application.functions.sync.SyncContentProvider"), z);
            if (!StringUtils.isEmpty(channel)) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("activity_state", z);
                    properties.put("cp_activity_channel", channel);
                    properties.put("cp_is_nature_channel", natureChannel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                trackEvent("CloseCp", properties);
                if (trackKeepAlive) {
                    JSONObject keepAliveProperties = new JSONObject();
                    try {
                        keepAliveProperties.put("nature", natureChannel);
                        keepAliveProperties.put("cp_activity_channel", channel);
                        keepAliveProperties.put("cp_is_nature_channel", natureChannel);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    trackEvent("contactprovider_keeplive", keepAliveProperties);
                }
            }
        }
    }
}
