/*
 * Builds JSON payloads for custom statistics events and hands each one to dispatch. While the
 * scene-ad service reports Android ID as disabled, dispatch keeps events in memory. Otherwise it
 * sends each one on a background thread through EventSender. A lazily created singleton holds the
 * application context, the sender and the pending list. uploadEvent also passes its payload to the
 * statistics uploader and attaches the one-shot pendingValue. reportActivityShow also records the
 * activity name and logs a warning for a null or empty name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public EventSender sender;

    public static EventReporter instance;
    public Context context;
    /**
     * One-shot extra value attached to the next uploadEvent payload and then cleared; volatile so
     * a value written on another thread is visible here.
     */
    public static volatile String pendingValue;

    public EventReporter(Context context) {
        // Keeps only the application context so the long-lived singleton does not hold an Activity
        // a caller passed in.
        this.context = context.getApplicationContext();
        sender = new EventSender(this.context);
    }

    /**
     * Lazy creation with a second check under the class lock; only the first caller's context is
     * used and later arguments are ignored.
     */
    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }

        }
        return instance;
    }

    public void uploadEvent(String event) {
        //发送自定义打点
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(""), event);
            // A null or empty pendingValue is skipped and left as is; a non-empty one is added
            // once and then cleared so later events do not repeat it.
            if (!TextUtils.isEmpty(pendingValue)) {
                map.put(StringDecoder.decode(""), pendingValue);
                pendingValue = null;
            }
            dispatch(StringDecoder.decode(""), map);
            // The same JSONObject reference reaches both dispatch and the statistics uploader; if
            // any put above throws, neither is called.
            AppHelper.getStatistics().execUpload(context, StringDecoder.decode(""), map);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    public void reportEvent(String event, String entity, String content) {
        // Nothing is sent when entity is null or empty; content and event are optional and left
        // out of the payload when empty.
        if (TextUtils.isEmpty(entity)) {
            return;
        }
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(""), entity);
            if (!TextUtils.isEmpty(content)) {
                map.put(StringDecoder.decode(""), content);
            }
            if (!TextUtils.isEmpty(event)) {
                map.put(StringDecoder.decode(""), event);
            }
            dispatch(StringDecoder.decode(""), map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportPlain(String obj) {
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(""), obj);

            dispatch(StringDecoder.decode(""), map);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public void dispatch(String event, JSONObject object) {
        // 禁用 Android ID 时先缓存事件，否则在后台线程发送
        if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            pendingEvents.add(new PendingEvent(event, object));
        } else {
            CommonCachedExecutors.runInThread(new EventSendTask(sender, event, object));
        }
    }

    public List<PendingEvent> pendingEvents;

    /**
     * Pairs an event name with its payload so a held event can be sent later; being an inner
     * class, each instance also references its reporter.
     */
    public class PendingEvent {
        public PendingEvent(String event, JSONObject obj) {
            eventName = event;
            payload = obj;
        }

        public JSONObject payload;
        public String eventName;
    }

    /**
     * 上报 activity 显示监测
     */
    public void reportActivityShow(String eventName, String activityName) {
        JSONObject jsonObject = new JSONObject();
        // Unlike uploadEvent, dispatch here runs even if a put throws, so a partly filled object
        // may be sent.
        try {
            jsonObject.put(StringDecoder.decode(""), eventName);
            jsonObject.put(StringDecoder.decode(""), activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatch(StringDecoder.decode(""), jsonObject);
        if (ActivityNameCheckUtil.instance == null) {
            ActivityNameCheckUtil.instance = new ActivityNameCheckUtil();
        }
        // The name is recorded before the check below, so the warning fires at least whenever
        // activityName is null or empty.
        ActivityNameCheckUtil.instance.activityNames.add(activityName);
        if (ActivityNameCheckUtil.instance == null) {
            ActivityNameCheckUtil.instance = new ActivityNameCheckUtil();
        }
        ActivityNameCheckUtil activityNameCheckUtil = ActivityNameCheckUtil.instance;
        Context contextProxy = BaseApplicationProxy.getContext();
        if (TextUtils.isEmpty(activityName) || !activityNameCheckUtil.activityNames.contains(activityName)) {
            LogUtils.logw(null, contextProxy.getResources().getString(R.string.activity_show_invalid_activity, activityName));
        }
    }

    public void reportMap(String event, Map<?, ?> params) {
        try {
            // Any exception from the map conversion or from dispatch is printed and the event is
            // dropped.
            dispatch(event, new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //穿山甲收益广告统计聚合sdk上报
    public void reportUroiAd(String token, @NonNull String activity, @NonNull UROIAdEnum.Operate operateType, @NonNull String platform, @Nullable Double price, @Nullable String rit) {

        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // Returns before building anything when the ad SDK has not been initialised.
        if (!sceneAdService.hasCsjUroiSdkInit()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        //渠道
        UROIAdEnum.ADN adPlatform;
        // The platform is compared against decoded constants in order; a null or unmatched
        // platform maps to ADN.other.
        if (StringDecoder.decode("").equals(platform)) {
            adPlatform = UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(platform)) {
            adPlatform = UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(platform)) {
            adPlatform = UROIAdEnum.ADN.baidu;
        } else {
            adPlatform = UROIAdEnum.ADN.other;
        }
        //类型
        UROIAdEnum.Operate adType = UROIAdEnum.Operate.ad_show;
        //SDK 版本号
        String sdkVersionCode = String.valueOf(sceneAdService.getSDKVersionCode());
        if (!TextUtils.isEmpty(rit)) {
            String adSlotId = Md5Utils.MD5Encode(rit);
        }
        if (operateType == UROIAdEnum.Operate.ad_click || operateType == UROIAdEnum.Operate.ad_show) {
            UROIAdEnum.UnionType unionType = UROIAdEnum.UnionType.unknown_price;
            String reportEcpm;
            if (price != null && price != 0.0) {
                unionType = UROIAdEnum.UnionType.waterfall_target;
                reportEcpm = String.valueOf(price);
            }
        }
        synchronized (ExecutorHelper.class) {

        }
    }

    public void reportPair(String type, String name) {
        JSONObject jsonObject = new JSONObject();
        // As in reportActivityShow, a failed put still lets the partly filled object be
        // dispatched.
        try {
            jsonObject.put(StringDecoder.decode(""), type);
            jsonObject.put(StringDecoder.decode(""), name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatch(StringDecoder.decode(""), jsonObject);
    }
}
