/*
 * Thin helpers over the WeChat OpenSDK. launchMiniProgram builds a WXLaunchMiniProgram request
 * with the app id from AdSdkCore.sceneAdParams and sends it. shareMiniProgram first loads the
 * share thumbnail through ImageLoader. Only when that load completes does it hand the share to a
 * ShareMiniProgramTask on the global work thread. Both return at once when their first identifying
 * string is empty.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdSdkCore;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ShareMiniProgramTask;

public class WechatUtils {
    /**
     * 打开微信小程序
     *
     * @param release
     */
    public static void launchMiniProgram(Context context, String userName, String path, boolean release) {
        // With no mini program user name there is nothing to open, so no IWXAPI is created.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkCore.sceneAdParams.getWxAppId());

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // An empty path is not set, so WeChat opens the mini program at its default page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }

        // In the OpenSDK, type 0 is the release build and 2 is the preview build, so release false
        // opens the preview build, not the test build.
        req.miniprogramType = release ? 0 : 2; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 分享微信小程序
     *
     * @param context         上下文
     * @param miniProgramType 类型
     * @param path            小程序路径
     * @param imageUrl        分享图片url
     * @param title           分享标题
     * @param release         正式版
     */
    public static void shareMiniProgram(Context context, String miniProgramType, String path, String imageUrl, String title, boolean release) {

        if (TextUtils.isEmpty(miniProgramType)) {
            return;
        }

        // The share waits on the image load; if the image never finishes loading, nothing is
        // shared.
        ImageLoader.getInstance().loadImage(imageUrl, ImageOptionUtils.getDefaultOption(), new ImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap thumbImage) {
                // The bitmap from the loader becomes the share thumbnail, and the share work runs
                // off the callback thread.
                ThreadUtils.runInGlobalWorkThread(new ShareMiniProgramTask(context, release, miniProgramType, path, title, thumbImage));
            }
        });
    }
}
