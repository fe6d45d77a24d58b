/*
 * Public interface of the content SDK, obtained from ContentSdk.api(). It adds to SceneApi the
 * methods that open info-feed, video and novel content. The nested NoOpContentApi is the fallback
 * that api() returns when the SDK is not initialized: its load and preload calls do nothing, and
 * its scene launches return default implementations instead of null.
 */
package com.xm.ark.content;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.module.api.SceneApi;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

/**
 * SDK对外接口，初始化之后由{@link ContentSdk#api()}获得
 */
public interface ContentApi extends SceneApi {

    /**
     * 获取信息流内容
     * <p>
     * 在用户未主动访问信息流页面前，提前预取数据
     *
     * @param activity context
     * @param params   参数
     */
    @Deprecated
    void preloadInfo(Activity activity, InfoParams params);

    /**
     * 打开信息流页面
     *
     * @param context context
     * @param params  参数
     */
    void load(Context context, InfoParams params);

    /**
     * 加载视频内容
     *
     * @param context context
     * @param param   参数
     */
    void load(Activity context, VideoParams param);

    /**
     * 加载小说内容
     *
     * @param context context
     * @param param   参数
     */
    void load(Activity context, NovelParams param);


    /**
     * 内容sdk空实现
     */
    class NoOpContentApi implements ContentApi {
        /**
         * Each load and preload here returns without doing anything, so calls made before init
         * show no page and raise no error.
         */
        @Override
        public void preloadInfo(Activity activity, InfoParams params) {

        }

        @Override
        public void load(Context context, InfoParams params) {

        }

        @Override
        public void load(Activity context, VideoParams param) {

        }

        @Override
        public void load(Activity context, NovelParams param) {

        }

        /**
         * A new default scene object is returned on each call rather than null, so callers can use
         * the result without a null check.
         */
        @Override
        public SceneJuXiangWanApi launchJuXiangWan(String contentPosId) {
            return new SceneJuXiangWanApi.DefaultImpl();
        }

        @Override
        public SceneXiaomanApi launchXiaoman(String contentPosId) {
            return new SceneXiaomanApi.DefaultImpl();
        }
    }
}
