/*
 * Processes a device activation result for the start screen. With no bean or an empty channel it
 * logs an event and falls back to fetchRemoteConfig. Otherwise it stores the channel and nature
 * flag in ConfigCache and AnalyticsHelper, preselects a debug item, and starts a cache load whose
 * StartActivityCallback carries on with the start activity.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.obraren.tool.launch.AbstractStartActivity;

public final class ActivateResultHandler {
	public final AbstractStartActivity activity;

	public ActivateResultHandler(AbstractStartActivity abstractStartActivity) {
		this.activity = abstractStartActivity;
	}

	public final void handleActivation(DeviceActivateBean deviceActivateBean) {
		AbstractStartActivity abstractStartActivity = this.activity;
		// A null bean and an empty channel take the same fallback, so nothing is cached and no
		// load starts.
		if (deviceActivateBean == null || TextUtils.isEmpty(deviceActivateBean.activityChannel)) {
			AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
			abstractStartActivity.fetchRemoteConfig();
			return;
		}
		String channel = deviceActivateBean.activityChannel;
		AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + channel + StringDecoder.decode("") + DeviceIdHelper.getDeviceId(abstractStartActivity.getApplicationContext()) + StringDecoder.decode("") + deviceActivateBean.isNatureChannel);
		ConfigCache.setTextStored(channel);
		AnalyticsHelper.updateChannel(channel);
		ConfigCache.setFlagValue(deviceActivateBean.isNatureChannel);
		AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
		StartActivityCallback startActivityCallback = new StartActivityCallback(abstractStartActivity);
		// This only logs a warning, and loading goes on even when the SDK is neither
		// tracking-ready nor initialised.
		if (!AdSdkCore.trackReady && !AdSdkCore.sdkInited) {
			LogUtils.logw(null, StringDecoder.decode(""));
		}
		DebugDefaults.init();
		// Mark the first item of type 0
		for (DebugDefaults.Item item : DebugDefaults.instance.items) {
			if (item.type == 0) {
				item.selected = true;
				// Only the first match is selected, and later type-0 items are left as they are.
				break;
			}
		}
		CacheManager.getInstance().load(startActivityCallback);
	}
}
