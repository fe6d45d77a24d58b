/*
 * Opens feature pages by building a deep-link string and handing it to
 * SceneJumpHelper.dispatchDeepLink. Most launchers join a decoded prefix, a host from
 * NetSeverUtils (either getBaseHost or getHost2) and a decoded path. The agreement, policy, user
 * data, third-party SDK and permission pages instead read the product id and channel from the
 * IModuleSceneAdService found through ModuleService and place them between decoded segments. The
 * agreement and policy pages use a URL supplied by that service when it is non-empty. The promote
 * methods pass straight through to the PromoteManager instance, and no state is kept between
 * calls.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

/**
 * 功能页面调用入口
 */
public class FunctionEntrance {
    /**
     * 启动转盘页面
     */
    public static void launchWheelActivity(Context context) {
    }


    /**
     * 启动水果机页面
     */
    public static void launchFruitMachine(Context context) {
        // The link is always prefix, then host, then path, in that order; choosing a different
        // NetSeverUtils getter changes which server the page is loaded from.
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getBaseHost();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }


    /**
     * 启动刮刮卡页面
     */
    public static void launchScratchCard(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getBaseHost();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    /**
     * Unlike the fruit machine and scratch card launchers, this one builds on getHost2 instead of
     * getBaseHost.
     */
    public static void launchWithDrawActivity(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getHost2();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }


    public static void launchUserFeedBackActivity(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getHost2();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    public static void launchMagicStore(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getBaseHost();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    public static void launchTreasureActivity(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getBaseHost();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    public static void launchNewIdiomActivity(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getBaseHost();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    public static void launchCallPayPage(Context context) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getHost2();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url);
    }

    /**
     * The link also gets a decoded suffix after the path, which the other host-plus-path launchers
     * do not add.
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        String url = StringDecoder.decode("");
        String host = NetSeverUtils.getHost2();
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + host + url + StringDecoder.decode(""));
    }


    /**
     * 获取跳转连接
     */
    public static void getPromoteLink(Context context, final int type, final IPromoteCallback callback) {
        // The type and callback are handed on unchanged, so when the callback fires, and on which
        // thread, is decided by PromoteManager.
        PromoteManager.getInstance(context).getLink(type, callback);
    }

    /**
     * 仅仅跳转连接
     */
    public static void launchPromoteLinkPage(Context context, int type) {
    	
    	// This takes the same type argument as getPromoteLink but passes no callback, so the
    	// caller gets no result back.
    	PromoteManager.getInstance(context).jumpLink(type);
    	
    }

    public static void launchUserDataList(Context context) {
        // The service is used without a null check, so if none is registered, the getPrdId call
        // throws a NullPointerException.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String channel = moduleSceneAdService.getCurChannel();
        // The segments are joined in a fixed order: host2, decoded text, prdId, decoded text, then
        // channel.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId +
                StringDecoder.decode("") + channel;
        // The whole built URL is wrapped between a decoded prefix and a decoded suffix before
        // dispatch.
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }


    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String channel = moduleSceneAdService.getCurChannel();
        // The service may supply its own agreement URL, which then replaces the built default.
        String agreementPageUrl = moduleSceneAdService.getAgreementPageUrl();
        //空判断
        String defaultUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("")
                + channel;
        // TextUtils.isEmpty treats null and "" alike; if the service returns either, the
        // defaultUrl built from host2, prdId and channel is used. The default is built on every
        // call, even when it is not used.
        String url = TextUtils.isEmpty(agreementPageUrl) ? defaultUrl : agreementPageUrl;
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String channel = moduleSceneAdService.getCurChannel();
        String policyPageUrl = moduleSceneAdService.getPolicyPageUrl();
        //空判断
        String defaultUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        // The fallback rule matches the agreement page: a null or empty policyPageUrl selects the
        // default built from host2, prdId and channel.
        String url = TextUtils.isEmpty(policyPageUrl) ? defaultUrl : policyPageUrl;
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    //依赖第三方sdk界面
    public static void relyThirdSDKPage(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String channel = moduleSceneAdService.getCurChannel();
        // The URL is built the same way as in launchUserDataList.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    //应用权限界面
    public static void appPermissionsPage(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String channel = moduleSceneAdService.getCurChannel();
        // The URL is built in the same shape as the third-party SDK page.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        SceneJumpHelper.dispatchDeepLink(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }
}
