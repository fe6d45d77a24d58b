/*
 * Routes a JSON launch payload. It first copies channel and id values from the payload's nested
 * parameters into shared SDK state and may bring the main activity forward. It then hands the raw
 * payload to two handlers found by reflection, one after the other. If neither reports success, it
 * falls back to the SDK's own scene launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class SceneJumpHelper {
    public static Method launchAdMethod;
    public static Method secondaryLaunchMethod;

    static {
        try {
            launchAdMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            secondaryLaunchMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void putStringExtras(Intent intent, String spuId, String channel) {
        if (!TextUtils.isEmpty(spuId)) {
            intent.putExtra(StringDecoder.decode(""), spuId);
            // The channel is written only together with a non-empty id; a call with no id adds
            // nothing.
            if (!TextUtils.isEmpty(channel)) {
                intent.putExtra(StringDecoder.decode(""), channel);
            }
        }
    }

    public static void putJsonExtras(Intent intent, JSONObject json) {
        if (json != null) {
            // A missing key still puts an extra, because optString falls back to its default value
            // and does not throw.
            intent.putExtra(StringDecoder.decode(""), json.optString(StringDecoder.decode("")));
        }
    }


    public static void dispatchDeepLink(Context context, String rawPayload) {
        // 解析协议串中的渠道参数
        try {
            JSONObject payloadJson = new JSONObject(rawPayload);
            JSONObject paramsJson = payloadJson.optJSONObject(StringDecoder.decode(""));
            if (paramsJson != null) {
                String channel = paramsJson.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(channel)) {
                    AdSdkCore.extraInfo = channel;
                }

                String spuId = paramsJson.optString(StringDecoder.decode(""));
                // Stored even when empty, replacing any earlier pending value.
                EventReporter.pendingValue = spuId;

                boolean moveToFront = paramsJson.optBoolean(StringDecoder.decode(""), false);
                if (moveToFront && AdSdkCore.sceneAdParams != null && AdSdkCore.sceneAdParams.getMainActivityClass() != null) {
                    Intent intent = new Intent(context, AdSdkCore.sceneAdParams.getMainActivityClass());
                    // The new-task flag lets this start succeed from a context that is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

        boolean handled = false;
        try {
            if (launchAdMethod != null) {
                // The handler is static, so it is invoked with a null receiver. An exception
                // counts as not handled.
                handled = (boolean) launchAdMethod.invoke(null, context, rawPayload);
            }
        } catch (Exception e) {
        }

        if (!handled) {
            try {
                if (secondaryLaunchMethod != null) {
                    handled = (boolean) secondaryLaunchMethod.invoke(null, context, rawPayload);
                }
            } catch (Exception e) {
            }
        }

        // Reached when both handlers are absent, threw, or returned false.
        if (!handled) {
            AdInternal.instance.launchScene(context, rawPayload);
        }
    }
}
