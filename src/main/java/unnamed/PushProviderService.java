/*
 * Chooses and starts a push channel for the device. initPush reads the ROM type from DeviceUtils,
 * raises type 1 to 4 when HeytapPushManager reports support, and asks a server endpoint whether
 * that type may be used. initPushByType then registers with the matching SDK, and a refusal, a
 * JSON error or a request failure falls back to type 1. The default branch starts type 1 through
 * PushManager, passing appContext, which stays null until init runs.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.igexin.sdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IPushService;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements IPushService {

    /**
     * Set only by init, and read only by the PushManager branches of initPushByType.
     */
    public Context appContext;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void initPush(Context context) {
        final Context applicationContext = context.getApplicationContext();
        int romType = DeviceUtils.getRomType();
        com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + romType);
        HeytapPushManager.init(context, NetworkGate.enabled);
        // Use OPPO push when the device supports it
        if (1 == romType && HeytapPushManager.isSupportPush(applicationContext)) {
            romType = 4;
        }
        // Copied into a final local because the anonymous callback can capture only effectively
        // final variables, and romType is reassigned above.
        final int pushType = romType;
        final ThreadSafeSingleton singleton = ThreadSafeSingleton.getInstance(applicationContext);
        IResponse<String> callback = new IResponse<String>() {
            @Override
            public void onSuccess(String resson) {
                try {
                    com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + resson);
                    // The server's JSON decides the channel: true keeps pushType and false falls
                    // back to type 1. Invalid JSON, or a key that is missing or not a boolean,
                    // throws JSONException, which also ends on type 1.
                    boolean push = new JSONObject(resson).getBoolean(StringDecoder.decode(""));
                    if (push) {
                        initPushByType(context, pushType);
                    } else {
                        initPushByType(context, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initPushByType(context, 1);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errMsg);
                initPushByType(applicationContext, 1);
            }
        };
        Objects.requireNonNull(singleton);
        // The request carries the possibly raised romType, and its answer arrives later through
        // callback, so initPush returns before any push SDK is registered.
        RequestBuilder2 request = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), romType);
        request.execute(callback);
    }

    /**
     * Registers with the push SDK for one channel type. Types 3, 2, 4, 5 and 6 each have a branch,
     * and every other value, including 1, goes to the default PushManager setup.
     */
    public void initPushByType(Context context, int type) {
        com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + type);
        switch (type) {
            case 3:
                // Registration runs only in the main process, whose name equals the package name;
                // in any other process this case does nothing.
                if (context.getPackageName().equals(AppUtils.getCurProcessName(context))) {
                    int romType = DeviceUtils.getRomType();
                    // The ROM type is read again, and only 3 registers with MiPushClient; any
                    // other value only logs.
                    if (romType != 3) {
                        com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }else{
                        String appId = ServiceRouter.getInstance().getToolConfigService().getMiAppId();
                        String appKey = ServiceRouter.getInstance().getToolConfigService().getMiAppKey();
                        com.xm.ark.support.functions.widget.Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        MiPushClient.registerPush(context, appId, appKey);
                        Logger.setLogger(context, new MiPushLogger(this));
                    }
                }
                break;
            case 2:
                int romType = DeviceUtils.getRomType();
                // As with type 3, HuaweiApiClient registration runs only when the ROM type read
                // now is 2.
                if (romType == 2) {
                    //初始化华为推送注册
                    HuaweiClientHolder.client = new HuaweiApiClient.Builder(context).addApi(HuaweiPush.PUSH_API).build();
                    HuaweiClientHolder.client.setConnectionCallbacks(new HuaweiConnectionCallbacks());
                    HuaweiClientHolder.client.setConnectionFailedListener(new HuaweiConnectionFailedListener());
                    HuaweiClientHolder.client.connect();
                    HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(HuaweiClientHolder.client, true);
                }
                break;
            case 4://oppo
                try {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    // NotificationChannel exists only from API 26, so older devices skip channel
                    // creation and go straight to registration; the channel's id and name are both
                    // the package name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(context.getPackageName(), context.getPackageName()
                                , NotificationManager.IMPORTANCE_DEFAULT);
                        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                        manager.createNotificationChannel(channel);
                    }
                    //初始化oppo推送注册
                    HeytapPushManager.register(context, ServiceRouter.getInstance().getToolConfigService().getOppoAppKey(), ServiceRouter.getInstance().getToolConfigService().getOppoAppSecret(), new PushResultCallback(this, context));
                } catch (Exception e) {
                    // Any exception in channel setup or registration is printed and swallowed,
                    // which leaves push unregistered rather than failing the caller.
                    e.printStackTrace();
                }
                break;
            case 5://魅族
                com.meizu.cloud.pushsdk.PushManager.register(context,
                        ServiceRouter.getInstance().getToolConfigService().getMeizuAppId(),
                        ServiceRouter.getInstance().getToolConfigService().getMeizuAppKey());
                break;
            case 6://vivo
                //Android 6.0以上支持
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PushClient.getInstance(context).initialize();
                    } catch (VivoPushException e) {
                        e.printStackTrace();
                    }
                    PushClient.getInstance(context).turnOnPush(new PushRegistrationListener(context));
                } else {
                    PushManager.getInstance().initialize(appContext);
                }
                break;
            default:
                PushManager.getInstance().initialize(appContext);
                break;
        }
    }
}
