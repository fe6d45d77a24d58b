/*
 * Supplies the shared parts of network requests: host strings that depend on the environment, the
 * common device and app header object, and the wrapping of request bodies. Every host getter
 * except getHuSanHost asks the ad service from ModuleService for its net mode and returns one of
 * four decoded strings, for mode 0, 2, 3 or any other value. getPheadJson gathers identifiers,
 * channel, version and device fields into one JSONObject, which NetRequest then timestamps and
 * signs. getParamJsonObject and getParamJsonArray put a body under a single decoded key, and
 * parseParamJsonObject reads an object back from that key.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.AdLogFormatter;

public class NetSeverUtils {
    /**
     * The net-mode value that selects the first branch of each host getter. HANDLE holds the same
     * value.
     */
    public static final int SHANDLE = 0;
    @Deprecated
    public static final int HANDLE = 0;

    /**
     * Prefers the ad service's device id and falls back to Machine.getAndroidId only when that id
     * is null or empty. Unlike getPheadJson, it does not consult isDisableAndroidId.
     */
    public static String getAndroidId(Context context) {
        String midInfoDeviceId = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (TextUtils.isEmpty(midInfoDeviceId)) {
            return Machine.getAndroidId(context);
        }
        return midInfoDeviceId;
    }

    public static String getWebHost() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();

        // getNetMode is read again for each comparison. Mode 0 takes the first branch, 2 and 3
        // take their own, and any other value, such as 1, falls to the else branch.
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }


    /**
     * Plain concatenation with no separator inserted between the host and uri.
     */
    public static String getWebUrl(String uri) {
        return getWebHost() + uri;
    }

    /**
     * Same mode selection as getWebHost, with its own four strings. getHost2, getHost3, getJPush,
     * getHostXmsensors, getHostCommerceNew and getHostSdkYingzhong follow this same pattern.
     */
    public static String getBaseHost() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }

    public static String getHost2() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {

            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }


    public static String getHost3() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();

        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }




    public static String getJPush() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;

    }

    public static String getHostXmsensors(){
        String xmsensorsUrl;

        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            xmsensorsUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            xmsensorsUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            xmsensorsUrl = StringDecoder.decode("");
        } else {
            xmsensorsUrl = StringDecoder.decode("");
        }
        return xmsensorsUrl;
    }

    public static String getHostCommerceNew() {
        String baseUrl;
        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }


    /**
     * Joins URL, prdid and v through AdLogFormatter.concat. It then appends one of two decoded
     * separators, depending on whether a decoded marker already occurs in the joined text. Last
     * come a decoded key and the current time in milliseconds, so the result changes with each
     * millisecond of calling.
     */
    public static String getUrl(String URL, String prdid, String v) {
        StringBuilder baseUrl = new StringBuilder(AdLogFormatter.concat(URL, prdid, v));
        if (baseUrl.indexOf(StringDecoder.decode("")) == -1) {
            baseUrl.append(StringDecoder.decode(""));
        } else {
            baseUrl.append(StringDecoder.decode(""));
        }
        baseUrl.append(StringDecoder.decode("")).append(System.currentTimeMillis());
        return baseUrl.toString();
    }

    /**
     * Only two choices here: mode 0, and every other mode.
     */
    public static String getHuSanHost() {
        if (getService().getNetMode() == SHANDLE) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }

    }

    public static String getHostSdkYingzhong(){
        String baseUrl ;
        IModuleSceneAdService iAdService = getService();
        if (iAdService.getNetMode() == SHANDLE) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 2) {
            baseUrl = StringDecoder.decode("");
        } else if (iAdService.getNetMode() == 3) {
            baseUrl = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
        }
        return baseUrl;
    }

    /**
     * The service is looked up on every call; nothing is cached in this class.
     */
    private static IModuleSceneAdService getService() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }

    /**
     * 得到 pHeadJson 头部信息
     */
    public static JSONObject getPheadJson(Context context) {
        // A null context returns an empty object. Otherwise the fields are put one by one inside a
        // single outer try. An exception partway keeps the fields already put, skips the rest, and
        // still returns the partial object.
        JSONObject pHeadJosn = new JSONObject();
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (context != null) {
            try {
                String id;
                // When the Android id is disabled, a fixed decoded value replaces any device id.
                // Otherwise the service's device id is used, with Machine.getAndroidId as the
                // fallback.
                if (service.isDisableAndroidId()) {
                    id = StringDecoder.decode("");
                } else {
                    id = service.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(id)) {
                        id = Machine.getAndroidId(context);
                    }
                }
                String aid;
                // The same id is stored twice, once from AESUtils.encrypt and once from
                // EncodeUtils.aEn2. An empty id gives empty strings for both. A failure here is
                // caught locally, so the remaining fields are still added.
                try {
                    if (!TextUtils.isEmpty(id)) {
                        aid = AESUtils.encrypt(id);
                    } else {
                        aid = "";
                    }
                    pHeadJosn.put(StringDecoder.decode(""), aid);
                    String aidaes;
                    if (!TextUtils.isEmpty(id)) {
                        aidaes = EncodeUtils.aEn2(id);
                    } else {
                        aidaes = "";
                    }
                    pHeadJosn.put(StringDecoder.decode(""), aidaes);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String imeinodexmsec;
                // The IMEI gets the same treatment: it is encrypted when non-empty, "" otherwise,
                // and errors are caught locally.
                try {
                    String imei = Machine.getIMEI(context);
                    if (!TextUtils.isEmpty(imei)) {
                        imeinodexmsec = AESUtils.encrypt(imei);
                    } else {
                        imeinodexmsec = "";
                    }
                    pHeadJosn.put(StringDecoder.decode(""), imeinodexmsec);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pHeadJosn.put(StringDecoder.decode(""), StringDecoder.decode(""));
                pHeadJosn.put(StringDecoder.decode(""), service.getPrdId());
                pHeadJosn.put(StringDecoder.decode(""), service.getActivityChannel());

                pHeadJosn.put(StringDecoder.decode(""), service.getCurChannel());
                pHeadJosn.put(StringDecoder.decode(""), service.getSDKVersionName());
                pHeadJosn.put(StringDecoder.decode(""), service.getSDKVersionCode());
                pHeadJosn.put(StringDecoder.decode(""), AppUtils.getAppVersionName(context, context.getPackageName()));
                pHeadJosn.put(StringDecoder.decode(""), AppUtils.getAppVersionCode(context, context.getPackageName()));
                pHeadJosn.put(StringDecoder.decode(""), service.getAppPversionCode());
                pHeadJosn.put(StringDecoder.decode(""), service.getOaId());
                String startFrom = service.getStartFrom();
                // startFrom is URL-encoded with a decoded charset name. An
                // UnsupportedEncodingException reaches the outer handler and stops all later
                // fields.
                pHeadJosn.put(StringDecoder.decode(""), !TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecoder.decode("")) : "");
                pHeadJosn.put(StringDecoder.decode(""), Build.BRAND);
                pHeadJosn.put(StringDecoder.decode(""), Build.MANUFACTURER);
                pHeadJosn.put(StringDecoder.decode(""), Build.MODEL);
                pHeadJosn.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                pHeadJosn.put(StringDecoder.decode(""), context.getPackageName());

                // The cd id key is absent, not empty, when the service has no cd id.
                if (!TextUtils.isEmpty(service.getCdId())) {
                    pHeadJosn.put(StringDecoder.decode(""), service.getCdId());
                }

                // The user id is added only when the user service exists and returns a login
                // result.
                if (iUserService != null) {
                    WxUserLoginResult userInfo = iUserService.getWxUserInfo();
                    if (userInfo != null) {
                        pHeadJosn.put(StringDecoder.decode(""), userInfo.getUserId());
                    }

                }
                pHeadJosn.put(StringDecoder.decode(""), service.getShumeiDeviceId());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pHeadJosn;
    }

    /**
     * 得到jsonobject格式的请求数据，并把 Phead 头部信息合并进去
     *
     * @param jsonObject 数据
     * @param context    上下文
     */

    public static JSONObject getRequsetJson(JSONObject jsonObject,
                                            Context context) {
        // 添加公共参数

        JSONObject pHeadJson = getPheadJson(context);
        // Mutates the caller's jsonObject by adding the header under a decoded key, then wraps
        // that same object.
        try {
            jsonObject.put(StringDecoder.decode(""), pHeadJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getParamJsonObject(jsonObject);
    }
    /**
     * 把请求json包装到外层json中，失败时返回原请求json
     * @param jsonObject 请求json
     */
    public static JSONObject getParamJsonObject(JSONObject jsonObject) {
        // With org.json, putting a null value removes the key. So a null body returns an empty
        // outer object, not a wrapper holding null.
        JSONObject jsonContent = new JSONObject();
        try {
            jsonContent.put(StringDecoder.decode(""), jsonObject);
            jsonObject = jsonContent;
        } catch (Exception e) {
            // 忽略，返回原请求json
        }
        return jsonObject;
    }

    /**
     * 把jsonarray格式的请求数据包装到外层json中
     *
     * @param jsonArray 数据
     * @return jsonObject
     */
    public static JSONObject getParamJsonArray(JSONArray jsonArray) {
        // This always returns the new outer object. If the put fails, the object is empty rather
        // than the array, unlike getParamJsonObject.
        JSONObject jsonContent = new JSONObject();
        try {
            jsonContent.put(StringDecoder.decode(""), jsonArray);
        } catch (Exception e) {
            // 忽略
        }
        return jsonContent;
    }


    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject data) {
        // Undoes getParamJsonObject. optJSONObject gives null when the key is missing or its value
        // is not an object, for example on a result of getParamJsonArray.
        if (data == null) {
            return null;
        }
        return data.optJSONObject(StringDecoder.decode(""));
    }
}
