/*
 * Obtains the device OAID and reports how the attempt went. requestDeviceIds picks a source by
 * manufacturer and configuration. The sources are a third-party SDK guarded by a 3-second
 * main-thread timeout, or MiitHelper, and two brands get a fixed failure code instead.
 * reportResult logs the time elapsed since startTime and sends one tracking event, marked in prefs
 * so it is sent at most once across runs. onOaidReceived stores the OAID, runs the caller's action
 * and notifies AppConfigManager. The constructor restores the cached OAID and both flags from the
 * same preferences.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备唯一标识加载
 */
public class DeviceIdManager {

    /**
     * volatile, so a write to this reference from one thread is visible to others.
     */
    public static volatile DeviceIdManager instance;

    /**
     * -1 means no timing is in progress, and reportResult resets it to -1 after each use.
     */
    public static long startTime = -1;

    public final void reportResult(Context context, int retcode, String oaid) {
        // If startTime was never set, this equals elapsedRealtime() + 1 rather than a real
        // duration.
        long consume = SystemClock.elapsedRealtime() - startTime;
        LogUtils.logw(StringDecoder.decode(""),
                StringDecoder.decode("") + consume
                        + StringDecoder.decode("") + retcode
                        + StringDecoder.decode("") + oaid
        );
        // The timer is reset before the reported check, so repeated calls also clear it.
        startTime = -1;

        // Only the first result is ever tracked, and because the flag is loaded from prefs it
        // survives restarts.
        if (reported) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), consume);
            json.put(StringDecoder.decode(""), retcode == 200);
            if (retcode != 200) {
                String reson = StringDecoder.decode("");
                // Failure codes not listed here keep the default reason string set above.
                switch (retcode) {
                    case 1008611:
                        reson = StringDecoder.decode("");
                        break;
                    case 1008612:
                        reson = StringDecoder.decode("");
                        break;
                    case 1008613:
                        reson = StringDecoder.decode("");
                        break;
                    case 1008615:
                        reson =  StringDecoder.decode("");
                        break;
                    case 500:
                        reson =  StringDecoder.decode("");
                        break;
                }
                json.put(StringDecoder.decode(""), reson);
            } else {
                // The OAID goes into the event only on success, code 200.
                json.put(StringDecoder.decode(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.Holder.INSTANCE.track(
                EventType.TRACK, StringDecoder.decode(""), json);
        prefs.putBoolean(StringDecoder.decode(""), true);
        reported = true;

        // Code 500 with a working network marks networkRetry and persists it alongside the
        // reported flag.
        if (retcode == 500 && Machine.isNetworkOK(context)) {
            networkRetry = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
        }

    }


    public final void requestDeviceIds(Context context, boolean retry, final Runnable action) {
        SceneAdParams params = AdSdkCore.sceneAdParams;

        String manufacturer = Build.MANUFACTURER;
        String brand;
        // A null manufacturer falls back to a fixed name, so the brand comparisons below never see
        // null.
        if (manufacturer == null) {
            brand = StringDecoder.decode("");
        } else {
            brand = manufacturer.trim();
        }

        // Four manufacturer names are compared case-insensitively against the trimmed brand.
        boolean isExcludedBrand =
                StringDecoder.decode("").equalsIgnoreCase(brand) ||
                        StringDecoder.decode("").equalsIgnoreCase(brand) ||
                        StringDecoder.decode("").equalsIgnoreCase(brand) ||
                        StringDecoder.decode("").equalsIgnoreCase(brand);

        // The SDK path needs a brand that is not excluded, non-null params and a non-empty app
        // key. Otherwise the MiitHelper path is taken.
        boolean isEffectiveApp = !isExcludedBrand
                && params != null && !TextUtils.isEmpty(params.getShuMengAppKey());
        if (isEffectiveApp) {
            HandlerTask stopTask = new HandlerTask(
                    new OaidListener(this, context, retry, action));
            String appKey = params.getShuMengAppKey();
            // 超时兜底，3 秒后结束等待
            stopTask.handler = new Handler(Looper.getMainLooper());
            stopTask.task = new StopTask(stopTask);
            // If the SDK does not answer within 3000 ms, the posted StopTask runs on the main
            // thread to end the wait.
            stopTask.handler.postDelayed(stopTask.task, 3000L);
            Main.init(context, appKey);
            Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
            Runnable runnable = new DeviceIdFetcher(stopTask, context);
            // The timeout is armed before SDK init, and the fetch then runs on a global worker
            // thread 200 ms later, so the 3-second window covers init and fetch.
            ThreadUtils.runInGlobalWorkThreadDelay(runnable, 200L);

        } else {
            String brandName;
            if (manufacturer == null) {
                brandName = StringDecoder.decode("");
            } else {
                brandName = manufacturer.trim();
            }
            // For two manufacturers MiitHelper is not tried. A first attempt reports code 1008611
            // and calls postOnUiThread(4), a retry returns at once, and the action is never run.
            if (StringDecoder.decode("").equalsIgnoreCase(brandName) || StringDecoder.decode("").equalsIgnoreCase(brandName)) {
                if (!retry) {
                    reportResult(context, 1008611, "");
                    AppConfigManager.getInstance().postOnUiThread(4);
                }
                return;
            }
            MiitHelper miitHelper =new MiitHelper(new MiitHelper.AppIdsUpdater() {

                @Override
                public void OnError(int i) {
                    // A retry reports nothing. Only the first attempt reports the error code and
                    // calls postOnUiThread(4), and the action is not run.
                    if (!retry) {
                        reportResult(context, i, "");
                        AppConfigManager.getInstance().postOnUiThread(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    // A retry only updates and saves the OAID. The action runs and the result is
                    // reported only on the first attempt.
                    if (retry) {
                        AdSdkCore.setOaid(oaid);
                        DeviceIdManager.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        onOaidReceived(oaid, action);
                    }
                }
            });
            miitHelper.getDeviceIds(context);
        }
    }


    public final void onOaidReceived(String oaid, Runnable action) {
        // The OAID is set in AdSdkCore before the action runs, and it is saved and
        // postOnUiThread(3) is called only after the action returns.
        AdSdkCore.setOaid(oaid);
        if (action != null) {
            action.run();
        }

        prefs.putString(StringDecoder.decode(""), oaid);
        AppConfigManager.getInstance().postOnUiThread(3);
    }


    public boolean initialized = false;
    public String oaid;
    public SharePrefenceUtils prefs;
    public boolean reported;
    public boolean networkRetry;

    /**
     * Restores the cached OAID and the reported and networkRetry flags, so state from earlier runs
     * applies immediately.
     */
    public DeviceIdManager(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        oaid = prefs.getString(StringDecoder.decode(""));
        reported = prefs.getBoolean(StringDecoder.decode(""), false);
        networkRetry = prefs.getBoolean(StringDecoder.decode(""), false);
    }
}
