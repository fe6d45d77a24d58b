/*
 * Refreshes widget weather data in response to broadcasts, behind a gate of two policy checks.
 * Once past the gate, the dedicated refresh action always refreshes and records the time. Any
 * other action refreshes only when the last recorded refresh is older than one minute in debug
 * mode, or thirty minutes otherwise. refreshWidget chooses between a location lookup and the
 * stored city list, and hands either one a RefreshTask built for this context.
 */
package cn.dallanor.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.WeatherFragment;

import unnamed.ActivityHolder2;
import unnamed.CityRepository;
import unnamed.ConfigCache;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.LocationHelper;
import unnamed.RefreshRunnable;
import unnamed.RefreshTask;
import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.WeatherCallback;

public class WeatherRegularReceiver extends BroadcastReceiver {

    public static final String logTag = StringDecoder.decode("");
    public static final String refreshAction = StringDecoder.decode("");

    @Override
    public void onReceive(Context mContext, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, mContext, intent);
        // policy0 is the same ConfigCache condition used by HomeReceiver, and policy1 is the
        // SharedPrefsStore flag; the broadcast passes the gate if either one is true.
        boolean policy0 = !ConfigCache.isFlagEnabled() && !ConfigCache.flagValid;
        boolean policy1 = SharedPrefsStore.isFlagSet(mContext);
        //打印日志
        Logger.log(logTag, StringDecoder.decode("") + intent.getAction() + StringDecoder.decode("") + policy0 + StringDecoder.decode("") + policy1 + StringDecoder.decode("") + ConfigCache.isFlagEnabled() + StringDecoder.decode("") + ConfigCache.flagValid);

        if (!policy0 && !policy1) {
            return;
        }
        if (refreshAction.equals(intent.getAction())) {
            refreshWidget(mContext);
            //更新最后一次刷新时间
            SharedPrefsStore.setLastUpdateTime(mContext, System.currentTimeMillis());
            return;
        }

        long lastUpdateTime = SharedPrefsStore.getLastUpdateTime(mContext);
        // Minimum interval between refreshes, in milliseconds
        int refreshDuration = StatsTracker.isDebugMode() ? 60000 : 1800000;
        if (System.currentTimeMillis() - lastUpdateTime > refreshDuration) {
            refreshWidget(mContext);
            // The time is stored only when a refresh is triggered, so skipped broadcasts leave the
            // interval counting from the previous refresh.
            SharedPrefsStore.setLastUpdateTime(mContext, System.currentTimeMillis());
        }
    }

    public void refreshWidget(Context context) {
        RefreshTask refreshCallback = new RefreshTask(this, context);
        // Location is used only when the permission named by the decoded string is granted and
        // WeatherFragment reports location enabled; otherwise the saved cities are queried.
        if (PermissionUtils.isGranted(StringDecoder.decode("")) && WeatherFragment.isLocationEnabled(context)) {
            LocationHelper.getInstance().requestLocation(new RefreshRunnable(this, context, refreshCallback));
        } else {
            CityRepository.getInstance(ActivityHolder2.Holder.instance.getContext()).queryCities(new WeatherCallback(this, context, refreshCallback));
        }
    }

    /**
     * Declares no methods.
     */
    public interface RefreshCallback {
    }
}
