/*
 * Creates WeChatService directly and checks how pay and login answers reach the callbacks.
 * PageCallback records what the service hands a page. The third test registers the service in
 * ModuleService's static map and gives AdSdkCore a test app id, then restores both afterwards.
 */
package com.xm.ark.support.commonsdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.IModuleService;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

/**
 * WeChat pay and login answers. No WeChat app is installed here. The SDK creates this service by an erased
 * class name (Class.forName("")), so the test creates it as that code would and drives the answers that
 * WXEntryActivity hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatServiceTest {

    /**
     * Keeps only the last response and result it was given, so a test can check whether the
     * service delivered anything and what; loginCallback is ignored.
     */
    static class PageCallback implements IWxCallback {
        WxLoginResult result;
        BaseResp resp;

        @Override public void onResp(BaseResp resp) { this.resp = resp; }
        @Override public void onWxLoginAuthorizeResult(WxLoginResult result) { this.result = result; }
        @Override public void loginCallback(WxUserLoginResult result) { }
    }

    @Test
    public void payWithoutWeChatFailsWithItsNotInstalledCode() {
        Application app = ApplicationProvider.getApplicationContext();
        WeChatService service = new WeChatService();
        service.init(app);
        // The holder starts at 0 and paySuccess writes -1, so a value of 2 after the call can only
        // come from payFail.
        final int[] failed = {0};
        service.pay(app, "{\"appid\":\"wx-test\",\"prepayId\":\"p1\",\"sign\":\"s\"}", new IWXPayCallBack() {
            @Override public void paySuccess() { failed[0] = -1; }
            @Override public void payFail(int code, String msg) { failed[0] = code; }
        });
        // The holder is read right after pay returns, so the failure is expected to be reported
        // synchronously.
        assertEquals(2, failed[0]);
    }

    @Test
    public void aFailedWeChatAnswerReachesThePagesCallbackButNotAnSdkLogin() {
        WeChatService service = new WeChatService();
        service.init(ApplicationProvider.getApplicationContext());
        PageCallback page = new PageCallback();
        service.setWebWxLoginCallback(page);

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        service.notifyOnResp(WeChatService.toFrom(2), cancelled);
        // assertSame checks that the very response object is passed through to the page.
        assertSame(cancelled, page.resp);

        service.notifyResult(WeChatService.toFrom(2), null); // no result: a failure with code -1
        assertEquals(-1, page.result.getResultCode());

        // Clearing the field first lets the next check show whether this call delivered anything
        // at all.
        page.result = null;
        service.notifyResult(WeChatService.toFrom(1), null); // an SDK login answer does not go to the page
        assertNull(page.result);
    }

    /** A login whose token request fails (here its URL is erased) still tells the caller, with a failing result. */
    @Test
    public void aFailedTokenRequestStillAnswersTheLoginCaller() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Reflection reaches the private static service map so that lookups by interface name find
        // these instances; the finally block clears the whole map afterwards.
        Field f = ModuleService.class.getDeclaredField("sModuleServiceMap"); // its init needs erased class names
        f.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, IModuleService> services = (Map<String, IModuleService>) f.get(null);
        WeChatService service = new WeChatService();
        service.init(app);
        services.put(IWeChatService.class.getCanonicalName(), service);
        services.put(IUserService.class.getCanonicalName(), new IUserService.EmptyService());
        // The previous global params are saved so the finally block can put them back for later
        // tests.
        SceneAdParams saved = AdSdkCore.sceneAdParams;
        AdSdkCore.sceneAdParams = SceneAdParams.builder().setWxAppId("wx-test").build();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = StringDecoder.decode(""); // WeChat's package name, erased
        // Registering this package with the shadow package manager lets the login path see WeChat
        // as installed, unlike in the pay test.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        try {
            PageCallback page = new PageCallback();
            service.callWxLoginAuthorize(app, 2, page);
            SendAuth.Resp authorized = new SendAuth.Resp();
            authorized.code = "auth-code";
            // The authorized response goes through WXEntryActivity, as a real WeChat answer would,
            // instead of calling the service directly.
            Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(authorized);

            // Polls up to 100 times, about two seconds of real time, and idles the main looper
            // each round so that a result posted from the request thread gets delivered.
            for (int i = 0; i < 100 && page.result == null; i++) { // the token request runs on its own thread
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull("the login caller was never told", page.result);
            assertEquals(-1, page.result.getResultCode());
        } finally {
            services.clear();
            AdSdkCore.sceneAdParams = saved;
        }
    }
}
