/*
 * Fetches two kinds of remote data for the content module: a content configuration, and a list of
 * platform keys that arrives encrypted. Each fetch builds an AdRequestConfig from the base
 * controller's helpers, wraps it in a ContentRequest, and passes a ResponseMapper to
 * executeRequest. The mapper turns the raw JSONObject into a typed result. The sessionId field is
 * shared by the listeners and is read when they run, so a later setSessionId call changes what
 * they report. The static update entry point chains the key fetch into ContentPlatformKeyManager.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.DecodeCompat;
import com.xm.ark.content.base.utils.ThreadCompat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequestConfig;
import unnamed.Preconditions;
import unnamed.ResponseMapper;
import unnamed.StringDecoder;

/**
 * 用于数据交互的地方
 */
public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Each controller instance gets its own id. Every statistics report in getContentConfig tags
     * itself with this value, and it is copied into a parsed ContentConfig.
     */
    public String sessionId = Preconditions.newSessionId();
    /**
     * Written by getContentConfig and read later by its mapper's debug log. A second
     * getContentConfig call on the same instance overwrites it before an earlier response may have
     * been logged.
     */
    public String configUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }


    /**
     * Creates a throwaway controller inside a ThreadCompat.run task. Fetching the keys pushes any
     * non-null map into the shared ContentPlatformKeyManager. Failures arrive only through
     * ContentRequest's own error handling, because no fail listener is attached here.
     */
    public static void update(final Context context) {
        ThreadCompat.run(new Runnable() {
            @Override
            public void run() {
                ContentNetworkController helper = new ContentNetworkController(context);
                ContentRequest<Map<String, ContentPlatformKey>> request = helper.getContentKeyConfig();
                // The success listener has to be registered before requestOkHttp below, so the
                // mapped result has somewhere to go once the call completes.
                request.success(new Response.Listener<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onResponse(Map<String, ContentPlatformKey> response) {
                        // The key mapper returns null when the response or its encrypted field is
                        // missing, so this guard keeps the manager's existing keys in that case.
                        if (response != null) {
                            ContentPlatformKeyManager.getInstance().update(response);
                        }
                    }
                });
                request.requestOkHttp();
            }
        });
    }

    /**
     * Returns the request without starting it; the caller attaches listeners and triggers
     * execution. fName may be null.
     */
    public ContentRequest<ContentConfig> getContentConfig(@Nullable String fName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If fName is null, org.json's put removes the key instead of storing a null value, so
            // the body is sent as an empty object.
            jsonObject.put(StringDecoder.decode(""), fName);
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        // The URL is kept in the field, not a local, because the mapper below prints it when debug
        // logging is on.
        configUrl = getUrl(StringDecoder.decode(""));//返回对应的请求地址，拼接了主机名字即地址

        AdRequestConfig helper = createHelper();
        helper.requestBuilder.Url(configUrl);

        //放入请求参数
        helper.requestBuilder.Json(jsonObject);
        //构建错误请求监听
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //上报请求失败的数据
                ContentStatistics.ContentStatisticsRequest statisticsRequest = ContentStatistics.newRequest(StringDecoder.decode(""));
                // The field is read when the error arrives, not when the listener is built, so a
                // setSessionId made in between is what gets reported.
                String sessionId1 = sessionId;
                statisticsRequest.put(StringDecoder.decode(""), sessionId1).request23();
            }
        };
        //设置到请求中去
        helper.requestBuilder.Fail(errorListener);

        ContentRequest<ContentConfig> contentRequest = new ContentRequest<>(helper);
        // 返回数据时，对返回数据进行处理（用于返回后，解析出对象）
        ResponseMapper<ContentConfig, JSONObject> httpMapper = new ResponseMapper() {
            @Override
            public Object onResponse(Object response) {
                // There are three outcomes. A null response is reported and yields null. JSON that
                // fastjson maps to a non-null ContentConfig is stamped and reported as success.
                // Anything else is reported as a parse failure and also yields null.
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject == null) {
                    //上报数据
                    ContentStatistics.ContentStatisticsRequest statisticsRequest = ContentStatistics.newRequest(StringDecoder.decode(""));
                    String sessionId = ContentNetworkController.this.sessionId;
                    statisticsRequest.put(StringDecoder.decode(""), sessionId).request23();
                    return null;
                }

                String responseString = jsonObject.toString();//获取数据并转为字符串
                //解析数据，转换为对象
                ContentConfig config = JSON.parseObject(responseString, ContentConfig.class);
                if (config != null) {
                    if (ContentLog.isDebug()) {
                        //打印请求的地址和相应地址的内容
                        String debugLog = StringDecoder.decode("")
                                + configUrl + StringDecoder.decode("") + responseString;
                        ContentLog.d(debugLog);
                    }

                    //设置sessionId
                    config.setSessionId(sessionId);
                    ContentStatistics.newRequest(StringDecoder.decode(""))
                            .config(config)
                            .request23();
                    return config;
                } else {
                    //数据转化失败
                    ContentStatistics.ContentStatisticsRequest statisticsRequest = ContentStatistics.newRequest(StringDecoder.decode(""));
                    statisticsRequest.put(StringDecoder.decode(""), sessionId).request23();
                }
                return null;
            }
        };
        // 将数据处理的类设置到请求中
        executeRequest(contentRequest, httpMapper);

        return contentRequest;
    }

    /**
     * Always hands out the application context, even when the controller was built with an
     * Activity context.
     */
    public Context getContext() {
        return mContext.getApplicationContext();
    }

    /**
     * 获取host
     */
    @Override
    public String getHost() {
        // The net mode comes from the scene-ad module service. A value of 0 selects the first
        // host; any other value selects the second.
        int netMode = ModuleService.getService(IModuleSceneAdService.class).getNetMode();
        if (netMode == 0) {
            return "https://commerce-test.content.example/";
        } else {
            return "https://commerce.content.example/";
        }
    }

    /**
     * Changes the id used by listeners and mappers that have not yet run, including those of
     * requests already built.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Builds a request whose response holds one encrypted string field. The string is
     * RSA-decrypted into a JSON array of platform entries and turned into a map. The request
     * itself is not started.
     */
    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String configUrl = getUrl(StringDecoder.decode(""));

        AdRequestConfig helper = createHelper();
        helper.requestBuilder.Url(configUrl);
        helper.requestBuilder.Method(1);
        //添加请求头参数
        String userIdKey = StringDecoder.decode("");
        // headParams may not have been created by createHelper, so it is created here before the
        // default user id header is added.
        if (helper.headParams == null) {
            helper.headParams = new HashMap<>();
        }
        helper.headParams.put(userIdKey, IContentConstants.DEFAULT_USER_ID);
        ContentRequest<Map<String, ContentPlatformKey>> contentRequest =
                new ContentRequest<>(helper);
        ResponseMapper<Map<String, ContentPlatformKey>, JSONObject> httpMapper =
                new ResponseMapper<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> onResponse(JSONObject response) {
                if (response != null) {
                    String encrypt = response.optString(StringDecoder.decode(""));
                    // A missing or empty encrypted field makes the mapper fall through to return
                    // null rather than an empty map.
                    if (!TextUtils.isEmpty(encrypt)) {
                        String decrypt = DecodeCompat.rsa(encrypt,
                                StringDecoder.decode(""));
                        if (ContentLog.isDebug()) {
                            // 解密后的内容含有平台密钥，不写入日志
                            ContentLog.d(StringDecoder.decode("")
                                    + configUrl);
                        }
                        // LinkedHashMap keeps the server's order. If two entries produce the same
                        // key, the later one replaces the earlier value but keeps the first
                        // entry's position.
                        Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<>();
                        JSONArray fBList = null;
                        try {
                            fBList = new JSONArray(decrypt);
                        } catch (JSONException e) {
                            ContentLog.developE(e);
                        }
                        // If the decrypted text is not a JSON array, fBList stays null and an
                        // empty map is returned, not null.
                        if (fBList != null) {

                            for (int i = 0; i < fBList.length(); i++) {
                                try {
                                    JSONObject jsonValue = fBList.optJSONObject(i);
                                    ContentPlatformKey key = new ContentPlatformKey();
                                    key.platform = jsonValue.optString(StringDecoder.decode(""));
                                    key.platformType = jsonValue.optString(StringDecoder.decode(""));
                                    key.appId = jsonValue.optString(StringDecoder.decode(""));
                                    key.appKey = jsonValue.optString(StringDecoder.decode(""));
                                    // Optional extra settings arrive as a JSON string nested
                                    // inside the entry, and are parsed only when non-empty.
                                    String attach = jsonValue.optString(StringDecoder.decode(""));
                                    if (!TextUtils.isEmpty(attach)) {
                                        JSONObject jsonObject = new JSONObject(attach);
                                        key.appPartner = jsonObject.optString(StringDecoder.decode(""));
                                        key.appWebKey = jsonObject.optString(StringDecoder.decode(""));
                                        key.appSecureKey = jsonObject.optString(StringDecoder.decode(""));
                                        // If the primary secure-key field is empty, a second field
                                        // is used as a fallback.
                                        if (TextUtils.isEmpty(key.appSecureKey)) {
                                            key.appSecureKey = jsonObject.optString(StringDecoder.decode(""));
                                        }
                                        // For one specific platform value, the appId read above is
                                        // replaced by the one inside the nested settings.
                                        if (StringDecoder.decode("").equals(key.platform)) {
                                            key.appId = jsonObject.optString(StringDecoder.decode(""));
                                        }
                                    }
                                    // The key joins platform and platformType with no separator;
                                    // for example, platform "a" with type "1" gives "a1".
                                    keyMap.put(key.platform + key.platformType, key);
                                } catch (JSONException e) {
                                    ContentLog.developE(e);
                                    // A malformed nested settings string stops the loop. Entries
                                    // parsed before it stay in the returned map, and later entries
                                    // are dropped.
                                    break;
                                }
                            }
                        }
                        return keyMap;
                    }
                }
                return null;
            }
        };
        executeRequest(contentRequest, httpMapper);
        return contentRequest;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
