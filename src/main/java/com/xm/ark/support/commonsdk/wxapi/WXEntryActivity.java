/*
 * Receives WeChat Open SDK callbacks in an Activity and turns an authorization response into a
 * login result for IWeChatService. For a successful SendAuth response, the auth code goes to a
 * background HttpsThread, and MyHandler handles its JSON reply in case 1. That case fills a
 * WxLoginResult and, on result code 0, starts a second request whose reply case 4 uses to add user
 * info before notifying. Message 11 carries the origin value into the handler. Failed
 * authorizations are notified at once, and every response is also forwarded through notifyOnResp
 * before the activity finishes.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public MyHandler handler;
    /**
     * Static, so it is shared across instances; onResp copies a nonzero value into pendingFrom and
     * then resets it, so one SendAuth response consumes it.
     */
    public static int tempFrom = 0;
    /**
     * Origin value for the current response, converted by WeChatService.toFrom in sendFromMessage;
     * onResp resets it to 0 for responses that are not SendAuth.
     */
    public int pendingFrom = 0;
    public static String logTag = StringDecoder.decode("");

    /**
     * Each call starts a new thread; its result arrives on the given handler as a Message whose
     * what equals type.
     */
    public static void sendWxAPI(Handler handler, String url, int type) {
        new HttpsThread(handler, url, type).start();
    }

    public static class HttpsThread extends Thread {
        public Handler handler;
        public String url;
        public int requestType;

        public HttpsThread(Handler handler, String url, int requestType) {
            this.handler = handler;
            this.url = url;
            this.requestType = requestType;
        }

        /**
         * Returns the whole body as bytes, or null when the status is 300 or higher; the body is
         * read in 1024-byte chunks until read returns -1.
         */
        public static byte[] readUrlBytes(String url) throws Exception {
            URL strUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) strUrl.openConnection();
            if (conn == null) {
                Log.i(logTag, StringDecoder.decode(""));
            }
            if (conn.getResponseCode() >= 300) {
                conn.disconnect();
                return null;
            }

            InputStream inStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int size = -1;
            ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
            while ((size = inStream.read(buffer)) != -1) {
                dataOut.write(buffer, 0, size);
            }

            byte[] data = dataOut.toByteArray();
            dataOut.close();
            inStream.close();
            conn.disconnect();
            return data;
        }

        @Override
        public void run() {
            try {
                // Type 5 delivers raw bytes under a bundle key; MyHandler has no case for 5, so
                // there such a message falls to default.
                if (requestType == 5) {
                    byte[] data = readUrlBytes(url);
                    Message msg = Message.obtain();
                    msg.what = requestType;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(StringDecoder.decode(""), data);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    URL strUrl = new URL(url);
                    // The cast needs an HTTPS URL; any other connection type throws here and ends
                    // in the catch below.
                    HttpsURLConnection conn = (HttpsURLConnection) strUrl.openConnection();
                    conn.setAllowUserInteraction(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod(StringDecoder.decode(""));

                    conn.connect();

                    int response = conn.getResponseCode();
                    // Only status 200 posts a message; any other status ends the thread without
                    // posting anything.
                    if (response == HttpURLConnection.HTTP_OK) {
                        InputStream inStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StringDecoder.decode("")), 8);
                        StringBuilder sb = new StringBuilder();
                        // Each line is joined back with a newline, so the posted string ends with
                        // one trailing newline.
                        for (String line = null; (line = reader.readLine()) != null; ) {
                            sb.append(line + "\n");
                        }
                        inStream.close();
                        String result = sb.toString();
                        Log.i(logTag, "***");

                        Message msg = Message.obtain();
                        msg.what = requestType;
                        Bundle bundle = new Bundle();
                        bundle.putString(StringDecoder.decode(""), result);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception e1) {
                // A failed request still reaches the step that reports the login result
                handler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Created in onCreate, so it runs on the main thread's looper. It holds the login result
     * across the two requests and keeps working after the activity finishes, since it refers to
     * the activity only weakly.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<WXEntryActivity> activityRef;
        /**
         * Set by message 11 and read in case 4 when the result is notified.
         */
        public int fromType;
        /**
         * Replaced in each case 1 and completed in case 4; it stays null if case 1 never parsed a
         * reply, and case 4 then passes that null on.
         */
        public WxLoginResult data;


        public MyHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<WXEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            LogUtils.logi(logTag, StringDecoder.decode("") + what);
            Bundle bundle = msg.getData();
            //接受从子线程发送来的数据信息
            switch (what) {
                case 1:
                    LogUtils.logi(logTag, StringDecoder.decode(""));
                    if (activityRef.get() != null) {
                        activityRef.get();
                        for (String s : bundle.keySet()) {
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + s + StringDecoder.decode("") + bundle.get(s));
                        }
                    }
                    // A reply that is not valid JSON is swallowed here, so no user-info request is
                    // started and this case notifies nothing.
                    try {
                        JSONObject json = new JSONObject(bundle.getString(StringDecoder.decode("")));
                        LogUtils.logi(logTag, StringDecoder.decode("") + json);

                        // Missing fields fall back to defaults, result code 0 and expiry 7200, so
                        // a reply without a code is treated as success.
                        int resultCode = json.optInt(StringDecoder.decode(""), 0);
                        String errMsg = json.optString(StringDecoder.decode(""));
                        String openId = json.optString(StringDecoder.decode(""));
                        String access_token = json.optString(StringDecoder.decode(""));
                        String refresh_token = json.optString(StringDecoder.decode(""));
                        String scope = json.optString(StringDecoder.decode(""));
                        String unionId = json.optString(StringDecoder.decode(""));
                        int expiresIn = json.optInt(StringDecoder.decode(""), 7200);
                        LogUtils.logi(logTag, StringDecoder.decode("") + openId + StringDecoder.decode("") + "***" + StringDecoder.decode("") + "***" + StringDecoder.decode("") + scope);

                        //返回请求结果
                        data = new WxLoginResult();
                        data.setResultCode(resultCode);
                        data.setErrMsg(errMsg);
                        data.setOpenId(openId);
                        data.setAccessToken(access_token);
                        data.setRefreshToken(refresh_token);
                        data.setScope(scope);
                        data.setExpireIn(expiresIn);
                        data.setUnionId(unionId);

                        //获取用户信息
                        if (resultCode == 0) {
                            sendWxAPI(this, String.format(StringDecoder.decode(""), access_token, openId), 4);
                        }
                    } catch (JSONException e) {
                    }
                    break;
                case 4:
                    try {
                        String result = bundle.getString(StringDecoder.decode(""));
                        // An empty result skips parsing and only the finally block runs. This
                        // happens with sendEmptyMessage(4) after a failed request, because that
                        // bundle holds no string.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            String iconUrl = json.getString(StringDecoder.decode(""));
                            String charsetSample = json.getString(StringDecoder.decode(""));
                            // The charset found for one field re-encodes the nickname before it is
                            // decoded with a fixed charset. If detectEncoding returns an empty
                            // name, getBytes throws UnsupportedEncodingException and user info
                            // stays unset.
                            String charset = detectEncoding(charsetSample);

                            String nickNameOld = json.getString(StringDecoder.decode(""));
                            String nickName = new String(nickNameOld.getBytes(charset), StringDecoder.decode(""));
                            int sex = json.optInt(StringDecoder.decode(""));
                            String province = json.getString(StringDecoder.decode(""));
                            String city = StringDecoder.decode("") + json.getString(StringDecoder.decode(""));
                            String country = json.getString(StringDecoder.decode(""));
                            String language = json.getString(StringDecoder.decode(""));
                            WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                            userInfo.setCity(city);
                            userInfo.setCountry(country);
                            userInfo.setNickName(nickName);
                            userInfo.setProvince(province);
                            userInfo.setSex(sex);
                            userInfo.setIconUrl(iconUrl);
                            userInfo.setLanguage(language);
                            data.setUserInfo(userInfo);
                        }
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException e) {
                    } finally {
                        // Runs whether parsing succeeded or threw, so each message 4 notifies the
                        // result exactly once, with or without user info.
                        int realFrom = WeChatService.toFrom(fromType);
                        ModuleService.getService(IWeChatService.class).notifyResult(realFrom, data);
                    }
                    break;
                case 11:
                    try {
                        // Bundle.getInt yields 0 when the key is missing.
                        fromType = bundle.getInt(StringDecoder.decode(""));
                    } catch (Exception e1) {
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Round-trips the input through each candidate charset and returns the first one that gives
     * back an identical string. Charsets that throw are skipped, and an empty string is returned
     * when none matches.
     */
    public static String detectEncoding(String input) {
        String encode = "";
        String[] codings = {StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};
        for (int i = 0; i < codings.length; ++i) {
            try {
                if (input.equals(new String(input.getBytes(codings[i]), codings[i]))) {
                    encode = codings[i];
                    return encode;
                }
            } catch (Exception e) {
            }
        }
        return encode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent sends the launching intent on to onReq or onResp; an exception there is
        // only printed, and the activity is not finished.
        wxApi = WXAPIFactory.createWXAPI(this, AdSdkCore.sceneAdParams.getWxAppId(), false);
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, which is then passed to
        // handleIntent the same way as in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every path reaches finish, so the activity lives for a single request.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                AppUtils.launchApp(getApplicationContext(),
                        getPackageName());
                finish();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage mwxMsg = showReq.message;
                WXAppExtendObject obj = (WXAppExtendObject) mwxMsg.mediaObject;

                StringBuffer msg = new StringBuffer();
                msg.append(StringDecoder.decode(""))
                        .append(mwxMsg.description)
                        .append("\n")
                        .append(StringDecoder.decode(""))
                        .append(obj.extInfo)
                        .append("\n")
                        .append(StringDecoder.decode(""))
                        .append(obj.filePath);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";

        // The message picked here is logged and becomes the error message of a failed login
        // result.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecoder.decode("");
                break;
            default:
                result = StringDecoder.decode("");
                break;
        }
        LogUtils.logi(logTag, result + StringDecoder.decode("") + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            final String code = ((SendAuth.Resp) baseResp).code;

            // Example: tempFrom 3 becomes pendingFrom 3 and tempFrom resets to 0. A second
            // SendAuth response on this instance, with tempFrom still 0, keeps pendingFrom at 3.
            if (tempFrom != 0) {
                pendingFrom = tempFrom;
            }
            tempFrom = 0;
            // A missing code or any non-OK error code reports a failure at once. For example,
            // ERR_USER_CANCEL gives a result carrying that error code and the message picked
            // above.
            if (TextUtils.isEmpty(code) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                LogUtils.loge(logTag, StringDecoder.decode(""));
                WxLoginResult data = new WxLoginResult();
                data.setResultCode(baseResp.errCode);
                data.setErrMsg(result);
                int realFrom = sendFromMessage();
                ModuleService.getService(IWeChatService.class).notifyResult(realFrom, data);
            } else {
                LogUtils.logw(logTag, StringDecoder.decode("") + "***");
                // The URL is formatted from the app id, the value from getWxSecret and the code,
                // and sent as type 1 so case 1 handles the reply. The activity finishes before
                // replies arrive, while the handler continues the chain.
                sendWxAPI(handler, String.format(StringDecoder.decode(""), AdSdkCore.sceneAdParams.getWxAppId(), AdSdkCore.sceneAdParams.getWxSecret(), code), 1);
            }
        } else {
            pendingFrom = 0;
        }
        // Runs for every response type and after any failure notice. A failed authorization
        // therefore posts message 11 twice and triggers both notifyResult and notifyOnResp.
        int realFrom = sendFromMessage();
        ModuleService.getService(IWeChatService.class).notifyOnResp(realFrom, baseResp);
        finish();
    }

    /**
     * Posts message 11 so the handler's fromType holds the same converted value that is returned
     * here for the caller's immediate notification.
     */
    public final int sendFromMessage() {
        int realFrom = WeChatService.toFrom(pendingFrom);
        Message message = Message.obtain();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), realFrom);
        message.setData(bundle);
        handler.sendMessage(message);
        return realFrom;
    }
}
