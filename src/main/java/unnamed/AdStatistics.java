/*
 * Builds analytics events for ad loading, configuration, filling, impressions, clicks and
 * failures. A lazily created singleton collects device, app and screen properties once into a
 * read-only map. Static report methods turn a StatisticsAdBean into a JSONObject, with
 * fillPositionFields as the base layer, fillAdFields extending it, and each event adding its own
 * fields and then copying in the bean's extra event JSON. Every report goes through reportEvent,
 * which has buildEventJson merge the common map with network type, city and a timestamp, queues
 * the result on the EventTracker and, for the event names it checks, also passes it to the
 * statistics uploader. In debug mode the events are also pretty-printed to the log under logTag.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatistics {

    /**
     * Maps a failure code to the message or messages that reportAdFailure accepts for it. A value
     * that contains the separator holds several messages. Code 200 maps to an empty string, which
     * reportAdFailure's empty check skips, so any message counts as known for that code.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    
    static {
        // Filled once, when the class loads. The map itself stays a plain mutable HashMap.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        errorMessages.put(200, "");
    }

    /**
     * Device and app properties captured once in the constructor and wrapped read-only.
     * buildEventJson copies them into every outgoing event.
     */
    public final Map<String, Object> commonParams;

    public static String logTag = StringDecoder.decode("");

    /**
     * Initialization-on-demand holder. The JVM builds INSTANCE the first time this nested class is
     * touched, so the constructor's context lookups run once and lazily. By then AdSdkCore must
     * already hold an application context.
     */
    public static class SingletonHolder {
        public static final AdStatistics INSTANCE = new AdStatistics();
    }

    /**
     * Points at the same object as SingletonHolder, so both holders yield a single AdStatistics.
     */
    public static class Holder {
        public static final AdStatistics INSTANCE = SingletonHolder.INSTANCE;
    }

    /**
     * Needs AdSdkCore.getAppContext() to be usable. The package lookup is inside a try, but the
     * display-metrics lookup is not, so a failure there aborts creating the singleton with an
     * initializer error on first use.
     */
    private AdStatistics() {
        Map<String, Object> m = new HashMap<>();

        // The String returned by the nested MapHelper.putEntry calls becomes the key under which
        // the OS version is stored at the next put.
        String osVersionKey = MapHelper.putEntry("", m,
                MapHelper.putEntry("", m, StringDecoder.decode(""), ""), "");
        String osVersion = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a decoded fallback, so these keys never hold
        // null.
        m.put(osVersionKey, osVersion == null ? StringDecoder.decode("") : osVersion);
        m.put(StringDecoder.decode(""), osVersion == null ? StringDecoder.decode("") : osVersion);
        m.put(StringDecoder.decode(""), StatisticsDataAUtils.getKnownManufacturer());
        m.put(StringDecoder.decode(""), StatisticsDataAUtils.getKnownManufacturer());
        m.put(StringDecoder.decode(""), Build.BRAND);
        String deviceName = Build.MODEL;
        // When Build.MODEL is null or empty, only one fallback entry is written. Otherwise the
        // trimmed model goes under two keys.
        if (TextUtils.isEmpty(deviceName)) {
            m.put(MapHelper.putEntry("", m, StringDecoder.decode(""), ""),
                    StringDecoder.decode(""));
        }
        else {
            m.put(StringDecoder.decode(""), deviceName.trim());
            m.put(StringDecoder.decode(""), deviceName.trim());
        }
        // Any failure in the package lookup, such as the package not being found, is swallowed, so
        // the version keys are then simply absent from every event.
        try {
            PackageInfo packageInfo = AdSdkCore.getAppContext()
                    .getPackageManager().getPackageInfo(AdSdkCore.getAppContext().getPackageName(), 0);
            m.put(StringDecoder.decode(""), packageInfo.versionName);
            m.put(StringDecoder.decode(""), packageInfo.versionCode);
            m.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignore) {
        }
        // These metrics sizes are kept only when the real-size lookup below throws.
        DisplayMetrics metrics = AdSdkCore.getAppContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;


        // getRealSize reports the full display, including areas that DisplayMetrics may leave out.
        // The rotation is passed with both sizes to the StatisticsDataAUtils pickers, so which
        // number lands under each key depends on the current rotation.
        try {
            WindowManager mWindowManager = (WindowManager) AdSdkCore.getAppContext().getSystemService(StringDecoder.decode(""));
            Display mDisplay = mWindowManager.getDefaultDisplay();
            int rotation = mDisplay.getRotation();
            Point point = new Point();
            mDisplay.getRealSize(point);
            width = point.x;
            height = point.y;
            m.put(StringDecoder.decode(""), StatisticsDataAUtils.pickIfNotZeroOrTwo(rotation, width, height));
            m.put(StringDecoder.decode(""), StatisticsDataAUtils.pickIfZeroOrTwo(rotation, width, height));
            m.put(StringDecoder.decode(""), StatisticsDataAUtils.pickIfNotZeroOrTwo(rotation, width, height));
            m.put(StringDecoder.decode(""), StatisticsDataAUtils.pickIfZeroOrTwo(rotation, width, height));
        } catch (Exception ignore) {
            // Reached if the window service or display lookup throws, for example a null
            // WindowManager causing a NullPointerException at getDefaultDisplay. The sizes are
            // then stored as they are, with no rotation handling.
            m.put(StringDecoder.decode(""), width);
            m.put(StringDecoder.decode(""), height);
            m.put(StringDecoder.decode(""), width);
            m.put(StringDecoder.decode(""), height);
        }
        // The Android ID is stored only when non-empty. Otherwise both keys stay absent.
        String androidId = Machine.getDeviceAndroidId(AdSdkCore.getAppContext());
        if (!TextUtils.isEmpty(androidId)) {

            m.put(StringDecoder.decode(""), androidId);
            m.put(StringDecoder.decode(""), androidId);
        }

  
        // Read at construction time. Because the map is frozen afterwards, a product id set later
        // in AdSdkCore is not reflected in events.
        m.put(StringDecoder.decode(""), AdSdkCore.getProductId());


        // A fixed integer written into every event's common properties.
        m.put(StringDecoder.decode(""), 22501);


        m.put(MapHelper.putEntry("", m,
                MapHelper.putEntry("", m, StringDecoder.decode(""), ""),
                ""), StringDecoder.decode(""));


        // The read-only wrapper makes any later put on commonParams throw
        // UnsupportedOperationException. buildEventJson therefore copies it into a new JSONObject
        // instead of changing it.
        commonParams = Collections.unmodifiableMap(m);
    }

    /**
     * Has three outcomes. A bean not flagged for source-request upload is never sent and is only
     * logged in debug mode. A bean whose strategy type matches the decoded value, and whose
     * priority does not match the other one, is sent only if its code and message pass the
     * errorMessages check. Every other bean falls through to the upload at the end.
     */
    public static void reportAdFailure(StatisticsAdBean adBean, int code, String message) {
        if (adBean == null) {
            return;
        }
        if (!adBean.isSourceRequestUpload()) {
            if (AdSdkCore.isDebugMode()) {
                try {
                    JSONObject obj = new JSONObject();
                    fillAdFields(adBean, obj);
                    obj.put(StringDecoder.decode(""), code);
                    obj.put(StringDecoder.decode(""), message);
                    obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
                    obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                    obj.put(StringDecoder.decode(""), adBean.getAdRequestTake());
                    JSONObject log = new JSONObject();
                    log.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    log.put(StringDecoder.decode(""), obj);
                    LogUtils.logd(logTag, JsonUtils.formatJson(log.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return;
        }

        // equals is called on the strategy type, so a bean flagged for upload must carry a
        // non-null strategy type or this line throws NullPointerException.
        if (adBean.getStgType().equals(StringDecoder.decode(""))) {
            if (!StringDecoder.decode("").equals(adBean.getPriority())) {

                // Only failures matching the expected message(s) for their code are reported
                boolean isKnownError = true;
                // Worked cases: a code missing from the map gives false, and the failure is
                // dropped. A code whose single message is A keeps message A (true) and drops B
                // (false). For a value containing the separator, the message must equal one split
                // piece. Code 200's empty value leaves true for any message.
                if (errorMessages.containsKey(code)) {
                    String accessCode = errorMessages.get(code);
                    if (!TextUtils.isEmpty(accessCode)) {
                        if (accessCode != null) {
                            if (!accessCode.contains(StringDecoder.decode(""))) {
                                isKnownError = accessCode.equals(message);
                            } else {
                                isKnownError = false;
                                // String.split treats its argument as a regular expression, so the
                                // separator is matched as a pattern, not as literal text.
                                for (String errorMsg : accessCode.split(StringDecoder.decode(""))) {
                                    if (errorMsg.equals(message)) {
                                        isKnownError = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            isKnownError = false;
                        }
                    }
                } else {
                    isKnownError = false;
                }
                if (!isKnownError) {
                    if (AdSdkCore.isDebugMode()) {
                        try {
                            JSONObject obj = new JSONObject();
                            fillAdFields(adBean, obj);
                            obj.put(StringDecoder.decode(""), code);
                            obj.put(StringDecoder.decode(""), message);
                            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
                            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                            obj.put(StringDecoder.decode(""), adBean.getAdRequestTake());
                            JSONObject log = new JSONObject();
                            log.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            log.put(StringDecoder.decode(""), obj);
                            LogUtils.logd(logTag, JsonUtils.formatJson(log.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                // When the priority matches, the errorMessages check is skipped entirely and the
                // failure is reported after this info line.
                LogUtils.logi(logTag, StringDecoder.decode(""));
            }

        }

        // A JSONException from any put stops the whole event, because reportEvent is inside the
        // same try.
        JSONObject obj = new JSONObject();
        try {
            fillAdFields(adBean, obj);
            obj.put(StringDecoder.decode(""), code);
            obj.put(StringDecoder.decode(""), message);
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
            }
            AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports every request with its result code. Nothing is filtered here, unlike
     * reportAdFailure. A null bean is ignored.
     */
    public static void reportAdRequest(StatisticsAdBean adBean, int code) {
        if (adBean == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            fillAdFields(adBean, obj);
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            obj.put(StringDecoder.decode(""), code);
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
            }
            AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null guard. fillPositionFields catches only JSONException, so a null bean throws
     * NullPointerException to the caller. Fields are listed here by hand rather than through
     * fillAdFields, so mediation, app and creative fields are not sent. The elapsed time passed in
     * by the caller is used instead of a value taken from the bean.
     */
    public static void reportAdFill(StatisticsAdBean adBean, long elapsed) {
        JSONObject obj = new JSONObject();
        try {
            fillPositionFields(adBean, obj);
            obj.put(StringDecoder.decode(""), adBean.getSourceId());
            obj.put(StringDecoder.decode(""), adBean.getPlacementId());
            obj.put(StringDecoder.decode(""), adBean.getStgId());
            obj.put(StringDecoder.decode(""), adBean.getStgName());
            obj.put(StringDecoder.decode(""), adBean.getCrowdId());
            obj.put(StringDecoder.decode(""), adBean.getAdModule());
            obj.put(StringDecoder.decode(""), adBean.getAdModuleName());
            obj.put(StringDecoder.decode(""), adBean.getStgType());
            obj.put(StringDecoder.decode(""), adBean.getAdEcpm());
            obj.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());
            obj.put(StringDecoder.decode(""), adBean.getFillCount());
            obj.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            obj.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            obj.put(StringDecoder.decode(""), adBean.getPriority());
            obj.put(StringDecoder.decode(""), adBean.getWeight());
            obj.put(StringDecoder.decode(""), adBean.getStratifyBestWaiting());
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            obj.put(StringDecoder.decode(""), elapsed);
            obj.put(StringDecoder.decode(""), adBean.getSessionId());
            obj.put(StringDecoder.decode(""), adBean.getCachePlacementId());
            obj.put(StringDecoder.decode(""), adBean.getCacheSourceId());
            // -1.0 marks an unknown eCPM, so the key is left out rather than sent as -1. The
            // current-placement eCPM below follows the same rule.
            if (adBean.getCachePlacementEcpm() != -1.0) {
                obj.put(StringDecoder.decode(""), adBean.getCachePlacementEcpm());
            }
            obj.put(StringDecoder.decode(""), adBean.getCachePlacementPriority());
            obj.put(StringDecoder.decode(""), adBean.getCurrentPlacementId());
            obj.put(StringDecoder.decode(""), adBean.getCurrentSourceId());
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                obj.put(StringDecoder.decode(""), adBean.getCurrentPlacementEcpm());
            }
            obj.put(StringDecoder.decode(""), adBean.getCurrentPlacementPriority());
            // The cache time is sent only when positive. A value of 0 or below leaves the key
            // absent.
            if (adBean.getCacheTake() > 0L) {
                obj.put(StringDecoder.decode(""), adBean.getCacheTake());
            }
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
            }
            AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other reporters, the send sits outside the try. A JSONException stops only the
     * remaining puts, and the partly filled event is still copied over and reported. A null bean
     * throws NullPointerException.
     */
    public static void reportAdConfig(StatisticsAdBean adBean) {
        JSONObject obj = new JSONObject();
        try {
            fillPositionFields(adBean, obj);
            obj.put(StringDecoder.decode(""), adBean.getStgType());
            obj.put(StringDecoder.decode(""), adBean.getStgId());
            obj.put(StringDecoder.decode(""), adBean.getStgName());
            obj.put(StringDecoder.decode(""), adBean.getCrowdId());
            obj.put(StringDecoder.decode(""), adBean.getAdModule());
            obj.put(StringDecoder.decode(""), adBean.getAdModuleName());
            obj.put(StringDecoder.decode(""), adBean.getConfigResultCode());
            obj.put(StringDecoder.decode(""), adBean.getConfigResultMessage());
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            obj.put(StringDecoder.decode(""), adBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
        }
        AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
    }

    /**
     * No try is needed because fillAdFields catches JSONException itself. The event carries only
     * the shared ad fields plus the bean's extra data.
     */
    public static void reportAdBasic(StatisticsAdBean adBean) {

        if (adBean == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        fillAdFields(adBean, obj);
        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
        }
        AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
    }

    /**
     * The event name is chosen by result code: 200 selects the first decoded name, and any other
     * code selects the second. The pool position id is added only when non-null, and the pool
     * cache eCPM only when it is not -1.
     */
    public static void reportAdImpression(StatisticsAdBean adBean, int code, String message) {
        if (adBean == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            fillAdFields(adBean, obj);
            obj.put(StringDecoder.decode(""), code);
            obj.put(StringDecoder.decode(""), message);
            obj.put(StringDecoder.decode(""), adBean.getImpressionType());
            obj.put(StringDecoder.decode(""), adBean.getImpressionOrder());
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                obj.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            obj.put(StringDecoder.decode(""), adBean.getAdImpressionTake());
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                obj.put(StringDecoder.decode(""), adBean.getAdPoolCachePlacementEcpm());
            }
            obj.put(StringDecoder.decode(""), adBean.getTodayImpTimes());
            obj.put(StringDecoder.decode(""), adBean.getTotalImpTimes());
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
            }
            if (code == 200) {
                AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
            } else {
                AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds request count and type, timing, click duration and the install flag on top of the
     * shared ad fields.
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            fillAdFields(adBean, obj);
            obj.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            obj.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            obj.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            obj.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                obj.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            obj.put(StringDecoder.decode(""), adBean.getAdClickTake());
            obj.put(StringDecoder.decode(""), adBean.isInstall());
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), obj);
            }
            AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the event like reportEvent but without the extra upload. A JSONException from
     * building is dropped silently. The tracker is looked up with the context held by
     * AdChannelReporter's netController.
     */
    public void recordEvent(String eventName, JSONObject eventData) {
        try {
            JSONObject properties = buildEventJson(eventName, eventData);

            EventTracker.getInstance(AdChannelReporter.getInstance(AdSdkCore.getAppContext()).
                    netController.mContext).queue.track(eventName, properties);
        } catch (JSONException e) {
        }
    }

    /**
     * The event is queued first. The same properties object is then also passed to execUpload when
     * the name equals either decoded name, so both paths receive identical data.
     */
    public void reportEvent(String eventName, JSONObject eventData) {
        try {
            JSONObject properties = buildEventJson(eventName, eventData);
            EventTracker.getInstance(AdChannelReporter.getInstance(AdSdkCore.getAppContext()).
                    netController.mContext).queue.track(eventName, properties);
            if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                AppHelper.getStatistics().execUpload(AdSdkCore.getAppContext(), eventName, properties);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The order matters. Common properties go first, then network type, city and timestamp, and
     * then eventData is copied in. The last three fields are written after that copy, so they hold
     * this method's values. AppHelper.getNetType() must not return null, because equals is called
     * on it. The ISdkConfigService must be registered, because getCity is called on the lookup
     * result without a check.
     */
    public final JSONObject buildEventJson(String eventName, JSONObject eventData) throws JSONException {
        JSONObject obj = new JSONObject(commonParams);
        AdSdkCore.getAppContext();
        String networkType = AppHelper.getNetType();

        obj.put(StringDecoder.decode(""), networkType);
        obj.put(StringDecoder.decode(""), ModuleService.getService(ISdkConfigService.class).getCity());
        // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff in the
        // device's default time zone.
        obj.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        StatisticsDataAUtils.copyJson(eventData, obj);


        // Boolean flag: true only when the network type string equals the decoded value.
        obj.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
        obj.put(StringDecoder.decode(""), networkType);

        obj.put(StringDecoder.decode(""), true );


        if (AdSdkCore.isDebugMode()) {
            JSONObject log = new JSONObject();
            // In debug mode, events whose name starts with the decoded prefix log only their own
            // eventData. All other events log the full merged object.
            if (eventName.startsWith(StringDecoder.decode(""))) {
                log.put(eventName, eventData);
            } else {
                log.put(eventName, obj);
            }
            LogUtils.logd(logTag, JsonUtils.formatJson(log.toString()));
        }
        return obj;
    }

    /**
     * Shared base for every ad event. A JSONException is printed and swallowed, so callers carry
     * on with a partly filled object. A null bean is not caught. With org.json, putting a null
     * value removes the key, so null getters leave their keys absent.
     */
    public static void fillPositionFields(StatisticsAdBean adBean, JSONObject obj) {
        try {
 
            obj.put(StringDecoder.decode(""), adBean.getPositionId());

            obj.put(StringDecoder.decode(""), adBean.getAdPosId());

            obj.put(StringDecoder.decode(""), adBean.getAdPosDbId());

            // The virtual position is preferred when present. If vAdPosId is empty, the real
            // position id and name fill these two keys instead. For example, an empty virtual id
            // with real id 12 writes 12.
            String vAdPosId = adBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                obj.put(StringDecoder.decode(""), adBean.getAdPosId());
                obj.put(StringDecoder.decode(""), adBean.getAdPosName());
            }
            else {
                obj.put(StringDecoder.decode(""), vAdPosId);
                obj.put(StringDecoder.decode(""), adBean.getvAdPosName());
            }

            obj.put(StringDecoder.decode(""), adBean.getAdPosName());

            obj.put(StringDecoder.decode(""), adBean.getAdPositionType());

            obj.put(StringDecoder.decode(""), adBean.getAdPositionTypeName());

            obj.put(StringDecoder.decode(""), adBean.getShowLimit());

            obj.put(StringDecoder.decode(""), adBean.getEcpmLimit());
  
            // Read from the AdConfigManager2 singleton on each call, so it reflects the current
            // project id.
            obj.put(StringDecoder.decode(""), AdConfigManager2.SingletonHolder.INSTANCE.projectId);
  
            obj.put(StringDecoder.decode(""), AdSdkCore.sceneAdParams.isSupportGroupPackages());


            obj.put(StringDecoder.decode(""), adBean.getLoadMode());
            // Both request ids are optional and are added only when non-empty.
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {

            	obj.put(StringDecoder.decode(""), adBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {

            	obj.put(StringDecoder.decode(""), adBean.getPlacementRequestId());
            }

            // IP and city are added only when the user service exists and returns a login result.
            // Otherwise both keys are absent.
            IUserService userService = ModuleService.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
                if (wxUserLoginResult != null) {
                    String ip = wxUserLoginResult.getCurrentIp();
                    String area = wxUserLoginResult.getCurrentCity();
                    obj.put(StringDecoder.decode(""), ip);
                    obj.put(StringDecoder.decode(""), area);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * fastjson serializes the response through a ResponseSerializerFilter built for its runtime
     * class, with no extra features. The result is then re-parsed into org.json, which is the type
     * reportEvent takes. A null response throws at getClass before anything is sent.
     */
    public static void reportBean(BaseAdResponse baseAdResponse) {
        String jsonString = JSON.toJSONString(baseAdResponse, new ResponseSerializerFilter(baseAdResponse.getClass()), new SerializerFeature[0]);
        try {
            JSONObject json = new JSONObject(jsonString);
            AdStatistics.SingletonHolder.INSTANCE.reportEvent(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs fillPositionFields first. The rest sits in its own try, so a JSONException here stops
     * only the remaining ad fields and keeps the position fields.
     */
    public static void fillAdFields(StatisticsAdBean adBean, JSONObject obj) {
        fillPositionFields(adBean, obj);

        try {
            obj.put(StringDecoder.decode(""), adBean.getSourceId());

            obj.put(StringDecoder.decode(""), adBean.getPlacementId());

            obj.put(StringDecoder.decode(""), adBean.getMediation());
  
            obj.put(StringDecoder.decode(""), adBean.getMediationId());
            obj.put(StringDecoder.decode(""), adBean.getStgId());

            obj.put(StringDecoder.decode(""), adBean.getStgName());

            obj.put(StringDecoder.decode(""), adBean.getCrowdId());

            obj.put(StringDecoder.decode(""), adBean.getAdModule());

            obj.put(StringDecoder.decode(""), adBean.getAdModuleName());

            obj.put(StringDecoder.decode(""), adBean.getStgType());

            // -1 marks "not set", and the key is then left out.
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {

                obj.put(StringDecoder.decode(""), stratifyBestWaiting);
            }

            String aderIds = adBean.getAderIds();
            if (!TextUtils.isEmpty(aderIds)) {

                obj.put(StringDecoder.decode(""), aderIds);
            }

            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
            	
                obj.put(StringDecoder.decode(""), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                obj.put(StringDecoder.decode(""), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                obj.put(StringDecoder.decode(""), adBean.getAdAppDeveloperName());
            }

            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                obj.put(StringDecoder.decode(""), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                obj.put(StringDecoder.decode(""), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
            	
                obj.put(StringDecoder.decode(""), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {

                obj.put(StringDecoder.decode(""), adBean.getAdDesc());
            }

            // The promotion eCPM is boxed, and null means it is absent.
            if (adBean.getPromotionPrdEcpm() != null) {
                obj.put(StringDecoder.decode(""), adBean.getPromotionPrdEcpm());
            }
            obj.put(StringDecoder.decode(""), adBean.getAdEcpm());

            obj.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());

            obj.put(StringDecoder.decode(""), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                obj.put(StringDecoder.decode(""), adStyleName);
            }

            obj.put(StringDecoder.decode(""), adBean.getAdStyle());
            obj.put(StringDecoder.decode(""), adBean.getAdMode());
            obj.put(StringDecoder.decode(""), adBean.getPriority());
            obj.put(StringDecoder.decode(""), adBean.getWeight());
 
            obj.put(StringDecoder.decode(""), adBean.getSessionId());
            obj.put(StringDecoder.decode(""), adBean.getReqSessionId());
            String sourceSessionId = adBean.getSourceSessionId();
            if (!TextUtils.isEmpty(sourceSessionId)) {
                obj.put(StringDecoder.decode(""), sourceSessionId);

            }

            // The SDK version code is written only when the version name is non-empty, so the two
            // appear together or not at all.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                obj.put(StringDecoder.decode(""), adBean.getAdSdkVersionCode());
                obj.put(StringDecoder.decode(""), adBean.getAdSdkVersionName());
            }
            // Fill type and fill position are written only as a pair, when fillAdpos is non-empty.
            String fillAdpos = adBean.getFillAdpos();
            if (!TextUtils.isEmpty(fillAdpos)) {

                obj.put(StringDecoder.decode(""), adBean.getFillType());

                obj.put(StringDecoder.decode(""), fillAdpos);

            }
            // The status defaults to false when the upload config or its frequency section is
            // missing, and it is always written. The eCPM is read and written only when the status
            // is true. For example, status true with eCPM 1.5 writes both fields, and status true
            // with a null eCPM writes only the status.
            boolean adReqFrequencyControllerStatus = false;
            AdUploadConfig.AdReqFreqConfig msgErrAuthBean = null;
            Double adReqFreqEcpm = null;
            AdUploadConfig authorization = AdConfigCache.loadConfig();
            if (authorization != null) {
                msgErrAuthBean = authorization.adReqFreqConfig;
	            if (msgErrAuthBean != null) {
	                adReqFrequencyControllerStatus = msgErrAuthBean.shareStatus;
	            }
            }
            obj.put(StringDecoder.decode(""), adReqFrequencyControllerStatus);

            if (adReqFrequencyControllerStatus) {
                authorization = AdConfigCache.loadConfig();
                if (authorization != null) {
                    msgErrAuthBean = authorization.adReqFreqConfig;
                    if (msgErrAuthBean != null) {
                        adReqFreqEcpm = msgErrAuthBean.shareEcpm;
                    }
                }
                if (adReqFreqEcpm != null) {
                    obj.put(StringDecoder.decode(""), adReqFreqEcpm.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告位打点的公共字段：广告位、配置与本次请求的会话
     */
    public static void putTrackInfo(AdTrackInfo trackInfo, JSONObject obj) throws JSONException {
        // Writes every field unconditionally, with no null guard on trackInfo. Unlike the fill
        // methods, it passes JSONException, such as one from a non-finite eCPM, to the caller.
        obj.put(StringDecoder.decode(""), trackInfo.productId);
        obj.put(StringDecoder.decode(""), trackInfo.adPosName);
        obj.put(StringDecoder.decode(""), trackInfo.adPositionType);
        obj.put(StringDecoder.decode(""), trackInfo.adPositionTypeName);
        obj.put(StringDecoder.decode(""), trackInfo.vAdPosId);
        obj.put(StringDecoder.decode(""), trackInfo.vadPosName);
        obj.put(StringDecoder.decode(""), trackInfo.stgId);
        obj.put(StringDecoder.decode(""), trackInfo.stgName);
        obj.put(StringDecoder.decode(""), trackInfo.crowdId);
        obj.put(StringDecoder.decode(""), trackInfo.sessionId);
        obj.put(StringDecoder.decode(""), trackInfo.adScene);
        obj.put(StringDecoder.decode(""), trackInfo.cacheStatus);
        obj.put(StringDecoder.decode(""), trackInfo.adEcpm);
        obj.put(StringDecoder.decode(""), trackInfo.adEcpmReveal);
    }

    /**
     * Passes JSONException to the caller. A null sessionInfo throws NullPointerException. Which
     * values fill the two location keys depends on whether ip is empty.
     */
    public static void fillSessionFields(SessionInfo sessionInfo, JSONObject obj) throws JSONException {
        obj.put(StringDecoder.decode(""), sessionInfo.appId);
        obj.put(StringDecoder.decode(""), sessionInfo.deviceId);
        obj.put(StringDecoder.decode(""), sessionInfo.osVersion);
        obj.put(StringDecoder.decode(""), sessionInfo.appVersion);
        obj.put(StringDecoder.decode(""), sessionInfo.model);
        obj.put(StringDecoder.decode(""), sessionInfo.channel);
        if (TextUtils.isEmpty(sessionInfo.ip)) {
            obj.put(StringDecoder.decode(""), sessionInfo.appId);
            obj.put(StringDecoder.decode(""), sessionInfo.appVersion);
        } else {
            obj.put(StringDecoder.decode(""), sessionInfo.ip);
            obj.put(StringDecoder.decode(""), sessionInfo.city);
        }
        obj.put(StringDecoder.decode(""), sessionInfo.sdkVersion);
        obj.put(StringDecoder.decode(""), sessionInfo.oaid);
        obj.put(StringDecoder.decode(""), sessionInfo.imei);
        obj.put(StringDecoder.decode(""), sessionInfo.userId);
        obj.put(StringDecoder.decode(""), sessionInfo.sessionId);
        obj.put(StringDecoder.decode(""), sessionInfo.requestId);
    }
}
