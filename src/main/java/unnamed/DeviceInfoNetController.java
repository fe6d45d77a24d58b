/*
 * Posts a JSON snapshot of device state to the server and caches the app's install time in shared
 * preferences. requestDeviceInfo fills the body, sends it as a SecurityNetRequest and then passes
 * the install time to saveInstallTime. saveInstallTime stores that time and sends a tracking event
 * only when it differs from the value loaded in the constructor. Exceptions while building the
 * body are printed and swallowed, so neither listener is called for them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.EventType;

import java.net.URLEncoder;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 设备信息控制类
 */
public class DeviceInfoNetController extends BaseNetController {

    public SharePrefenceUtils prefs;
    /**
     * Cached install time, compared in saveInstallTime so the preference write and the event
     * happen only on a change.
     */
    public long lastInstallTime;

    public DeviceInfoNetController(Context context) {
        super(context);
        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        lastInstallTime = prefs.getLong(StringDecoder.decode(""));
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), path);
    }

    /**
     * 提交设备信息
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void requestDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
    String url = getUrl(StringDecoder.decode(""));
        try {

            JSONObject jsonObject = new JSONObject();
            // Read once so the request body and saveInstallTime use the same value.
            long installTime = Machine.getInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(""), installTime);

            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();

            // Each user agent is sent URL-encoded and only when non-empty; an empty one leaves its
            // key out of the body.
            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }

            // Coordinates are added only when location attribution is enabled and a location was
            // found, taking indexes 0 and 1 of the returned array.
            if (AdSdkCore.sceneAdParams.isEnableLocationAttribution()) {
                double[] lat_lng = Machine.getLocation(mContext);
                if (lat_lng != null) {
                    jsonObject.put(StringDecoder.decode(""), lat_lng[0]);
                    jsonObject.put(StringDecoder.decode(""), lat_lng[1]);
                }
            }

            jsonObject.put(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(mContext));// 开发者模式是否开启

            jsonObject.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));// usb调试是否开启

            jsonObject.put(StringDecoder.decode(""), NetUtil.isVPN()); // 是否有vpn

            jsonObject.put(StringDecoder.decode(""), PhoneUtils.isSimCardReady());// 是否插sim卡


            SecurityNetRequest jsonRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build();
            jsonRequest.request();

            // Runs as soon as the request is issued, without waiting for a reply, so the cache
            // updates even if the upload later fails.
            saveInstallTime(installTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 安装时间发生变化，更新本地缓存，同时上传神策
     *
     * @param installTime 最新安装时间
     */
    public final void saveInstallTime(long installTime) {
        // Example: with 1000 cached, a new value of 1000 does nothing, while 2000 stores 2000 and
        // sends one event.
        if (installTime != lastInstallTime) {
            lastInstallTime = installTime;
            prefs.putLong(StringDecoder.decode(""), installTime);

            JSONObject object = new JSONObject();
            try {
                // The event payload carries the product id and the new install time as formatted
                // by DateFormatUtil2.
                object.put(StringDecoder.decode(""), AdSdkCore.getProductId());
                object.put(StringDecoder.decode(""), DateFormatUtil2.formatDate(lastInstallTime, null));
                EventTracker tracker = EventTracker.Holder.INSTANCE;
                String eventName = StringDecoder.decode("");
                Objects.requireNonNull(tracker);
                tracker.track(EventType.TRACK, eventName, object);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
