/*
 * Implements the content SDK entry points in two steps: fetch the backend configuration for a
 * content position id, then hand the request to the platform module named in that configuration.
 * Info-flow requests accept CSJ or Baidu, videos accept CSJ or Kuaishou, and novels accept CSJ or
 * Xiaoman; any other platform is logged as unsupported. Each fetch goes through a new
 * ContentNetworkController after login, and results arrive asynchronously in the success or fail
 * listener. Only the info path reports failures to the caller's listener; video and novel failures
 * are only logged. Scene launches are delegated to SceneApiImpl.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.ICsjModule;
import com.xm.ark.content.base.module.ICsjNovelModule;
import com.xm.ark.content.base.module.IKsModule;
import com.xm.ark.content.base.module.IXiaomanNovelModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.module.api.SceneApi;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 内容sdk的实现：按内容位id取后台配置，再交给配置的平台模块加载
 */
public final class DefaultContentApi implements ContentApi {

    /**
     * Single delegate shared by both launch methods of this instance.
     */
    public final SceneApi sceneApi = new SceneApiImpl();

    @Override
    public void preloadInfo(Activity activity, InfoParams params) {
        // Preloading runs exactly the same config fetch and platform dispatch as load.
        load(activity, params);
    }

    @Override
    public void load(final Context context, final InfoParams params) {
        // The fetch is keyed by the content id carried in params; the same params and context are
        // captured for the module call later.
        new ContentNetworkController(context).getContentConfig(params.getContentId())
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig config) {
                        // A null config is reported to the info listener as an error with a null
                        // message.
                        if (config == null) {
                            notifyInfoError(params, null);
                        } else if (ContentPlatform.CSJ.equals(config.platform)) {
                            Module.get(ICsjModule.class).loadInfo(context, params, config);
                        } else if (ContentPlatform.BAIDU.equals(config.platform)) {
                            Module.get(IBaiduModule.class).loadInfo(context, params, config);
                        } else {
                            // For example, a config whose platform is neither CSJ nor Baidu is
                            // logged, and the listener receives the platform value as the error
                            // message.
                            ContentLog.notSupport(config.platform);
                            notifyInfoError(params, config.platform);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The Volley error's message becomes the listener's message, or null when
                        // the error object itself is null.
                        notifyInfoError(params, error == null ? null : error.getMessage());
                    }
                })
                .requestAfterLogin();
    }

    @Override
    public void load(final Activity activity, final VideoParams param) {
        new ContentNetworkController(activity).getContentConfig(param.getContentId())
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig config) {
                        // Unlike the info path, a null config ends the request here without any
                        // callback to the caller.
                        if (config == null) {
                            return;
                        }
                        if (ContentPlatform.CSJ.equals(config.platform)) {
                            Module.get(ICsjModule.class).loadVideo(activity, param, config);
                        } else if (ContentPlatform.KUAISHOU.equals(config.platform)) {
                            Module.get(IKsModule.class).loadVideo(activity, param, config);
                        } else {
                            // Unsupported platforms are only logged; no error reaches the video
                            // params.
                            ContentLog.notSupport(config.platform);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failure for video is only logged.
                        ContentLog.e(error);
                    }
                })
                .requestAfterLogin();
    }

    @Override
    public void load(final Activity activity, final NovelParams param) {
        new ContentNetworkController(activity).getContentConfig(param.getContentId())
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig config) {
                        if (config == null) {
                            return;
                        }
                        if (ContentPlatform.CSJ.equals(config.platform)) {
                            // Novels go to the dedicated novel modules, not to the ICsjModule used
                            // for info and video.
                            Module.get(ICsjNovelModule.class).loadNovel(activity, param, config);
                        } else if (ContentPlatform.XIAOMAN.equals(config.platform)) {
                            Module.get(IXiaomanNovelModule.class).loadNovel(activity, param, config);
                        } else {
                            ContentLog.notSupport(config.platform);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ContentLog.e(error);
                    }
                })
                .requestAfterLogin();
    }

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String contentPosId) {
        // Delegates to the shared SceneApiImpl instance.
        return sceneApi.launchJuXiangWan(contentPosId);
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String contentPosId) {
        return sceneApi.launchXiaoman(contentPosId);
    }

    /**
     * Used for every info failure path above; a params object whose listener is null swallows the
     * error.
     */
    public static void notifyInfoError(InfoParams params, String message) {
        InfoListener listener = params.getListener();
        if (listener != null) {
            listener.onLoadedError(message);
        }
    }
}
