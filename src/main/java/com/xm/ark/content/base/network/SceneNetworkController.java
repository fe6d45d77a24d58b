/*
 * Fetches per-scene ad configuration from a backend and turns the reply into a SceneConfig. Both
 * public methods follow the same path. Each builds a JSON body holding the sceneId, resolves the
 * endpoint through getUrl, fills an AdRequestConfig from createHelper and wraps it in a
 * ContentRequest. It then hands that request to executeRequest with a mapper that copies five
 * string fields out of the JSON reply. getHost picks the test or production server from the net
 * mode of the scene ad service.
 */
package com.xm.ark.content.base.network;

import static unnamed.StringDecoder.decode;

import android.content.Context;
import android.util.Log;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseMapper;
import unnamed.AdRequestConfig;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {
    public SceneNetworkController(Context context){
        super(context);
    }
    @Override
    public String getHost() {
        // 正常接口环境 线上线下
        if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0){
            return "https://api-test.example/";
        }else {
            return "https://api.example/";
        }
    }

    @Override
    public String getFunName() {
        // Overrides the base controller's function name with a fixed decoded constant.
        return StringDecoder.decode("");
    }


    /**
     * 获取场景广告的聚享玩配置
     * @param sceneId 场景懒加载sdk的sceneId
     * @return 后台配置信息SceneConfig
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // A JSONException while filling the body is only logged, and the request still goes out
        // with whatever keys were added before the failure.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(decode(""), sceneId);
            jsonParams.put(decode(""), decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(decode(""));
        AdRequestConfig requestConfig = createHelper();
        requestConfig.requestBuilder.Json(jsonParams);
        requestConfig.requestBuilder.Url(url);
        requestConfig.requestBuilder.Method(1);
        ContentRequest<SceneConfig> request = new ContentRequest<>(requestConfig);
        // The mapper receives the raw reply and casts it to JSONObject, so a non-null reply of any
        // other type would throw ClassCastException here.
        executeRequest(request, new ResponseMapper() {
            @Override
            public Object onResponse(Object originResponse) {
                JSONObject jsonObject = (JSONObject) originResponse;
                SceneConfig sceneConfig = new SceneConfig();
                // A null reply yields a SceneConfig with none of its fields set here, not even
                // sceneId.
                if (jsonObject != null) {
                    if (ContentLog.isDebug()) {
                        String summary = decode("") + url + decode("") + jsonObject.toString();
                        ContentLog.d(summary);
                    }

                    String str1 = decode("") + jsonObject.toString();
                    // Unlike getXiaomanConfig, this method also writes the raw reply to the
                    // Android error log whether or not debug logging is on.
                    Log.e(decode(""), str1);

                    // optString returns an empty string rather than null for a missing key, so
                    // each field copied here is non-null after this block.
                    sceneConfig.adId = jsonObject.optString(decode(""));
                    sceneConfig.adInsertId = jsonObject.optString(decode(""));
                    sceneConfig.placeId = jsonObject.optString(decode(""));
                    sceneConfig.id = jsonObject.optString(decode(""));
                    sceneConfig.platformName = jsonObject.optString(decode(""));
                    // sceneId comes from the argument, not the reply, so a parsed result carries
                    // the scene that was asked for even if the server omits it.
                    sceneConfig.sceneId = sceneId;
                }

                return sceneConfig;
            }
        });
        // The same request object that was handed to executeRequest is returned to the caller.
        return request;
    }

    /**
     * 获取场景广告的配置
     * @param sceneId 场景懒加载sdk的sceneId
     * @return 后台配置信息SceneConfig
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        // Mirrors getJuXiangWanConfig step for step, except that the raw reply is logged only
        // through the debug-gated ContentLog call.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(decode(""), sceneId);
            jsonParams.put(decode(""), decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(decode(""));
        AdRequestConfig requestConfig = createHelper();
        requestConfig.requestBuilder.Json(jsonParams);
        requestConfig.requestBuilder.Url(url);
        requestConfig.requestBuilder.Method(1);
        ContentRequest<SceneConfig> request = new ContentRequest<>(requestConfig);
        executeRequest(request, new ResponseMapper() {
            @Override
            public Object onResponse(Object originResponse) {
                JSONObject jsonObject = (JSONObject) originResponse;
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject != null) {
                    if (ContentLog.isDebug()) {
                        String summary = decode("") + url + decode("") + jsonObject.toString();
                        ContentLog.d(summary);
                    }

                    // Missing keys become empty strings here as well, and sceneId again comes from
                    // the argument.
                    sceneConfig.adId = jsonObject.optString(decode(""));
                    sceneConfig.adInsertId = jsonObject.optString(decode(""));
                    sceneConfig.placeId = jsonObject.optString(decode(""));
                    sceneConfig.id = jsonObject.optString(decode(""));
                    sceneConfig.platformName = jsonObject.optString(decode(""));
                    sceneConfig.sceneId = sceneId;
                }

                return sceneConfig;
            }
        });
        return request;
    }
}
