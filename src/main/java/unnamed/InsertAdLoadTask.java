/*
 * One refresh step for a BaseInsertADHolder. A run either stops refreshing, skips, hides the ad,
 * or builds an AdWorker and loads it once. It ends by asking the holder to schedule the next
 * refresh, on every path, even right after stopRefresh.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.BaseInsertAdListener;
import com.xm.ark.support.functions.widget.Logger;

public final class InsertAdLoadTask implements Runnable {

	public final BaseInsertADHolder holder;

	public InsertAdLoadTask(BaseInsertADHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// With no ad module, nothing is loaded, but the refresh is still scheduled below.
		if(null != holder.adModule) {
			// loading disabled: stop the refresh
			if(!ActivityStack.getInstance().enabled){
				Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + holder.adPosition);
				holder.stopRefresh();
				holder.handler = null;
			} else if(SystemClock.elapsedRealtime() - holder.lastAdTime < 15 * 1000) {
				// the last load was less than 15 seconds ago
				Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + holder.adPosition);
			} else {
				// Reached only when at least 15000 ms have passed since lastAdTime. For example, a
				// lastAdTime of 100000 and a clock of 116000 pass, while a clock of 110000 does
				// not.
				String adId = holder.adModule.adPosition;
				if (TextUtils.isEmpty(adId)) {
					holder.hideAd();
				} else {
					Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + adId + StringDecoder.decode("") + holder.adPosition);
					SceneAdPath path = new SceneAdPath(StringDecoder.decode(""), holder.adModule.activityId);
					// The module is tagged on the container before the worker is built.
					holder.adContainer.setTag(holder.adModule);
					Activity activity = ActivityUtils.getActivityByContext(holder.itemView.getContext());
					if (null != activity) {
						AdWorkerParams adWorkerParams = new AdWorkerParams();
						adWorkerParams.setBannerContainer(holder.adContainer);
						SceneAdRequest adRequest = new SceneAdRequest(adId, path);
						// A worker is built only when the item view's context resolves to an
						// Activity. Otherwise any adWorker left from an earlier run is still used
						// below.
						holder.adWorker = new AdWorker(activity, adRequest, adWorkerParams,
								new BaseInsertAdListener(holder, activity, adId));
					}
					// Guards against loading twice: the flag is set right after load, so later
					// runs skip loading until something else clears it.
					if (!holder.adFailed && null != holder.adWorker) {
						holder.adWorker.load();
						holder.adFailed = true;
					}
				}
			}
		}
		holder.scheduleRefresh();
	}
}
