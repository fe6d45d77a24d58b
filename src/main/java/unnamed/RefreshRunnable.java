/*
 * Location callback for widget refresh. On success it saves the fix, builds a CityInfo from it and
 * hands that to RefreshTask.refresh, which requests the weather. Errors and a missing permission
 * are only logged under the receiver's tag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.dallanor.widget.receiver.WeatherRegularReceiver;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.xm.ark.support.functions.widget.Logger;

/**
 * 小组件刷新的定位回调：定位成功后按定位城市刷新
 */
public final class RefreshRunnable implements LocationHelper.LocationCallback {
    public final WeatherRegularReceiver receiver;
    public final Context context;
    public final RefreshTask refreshTask;

    public RefreshRunnable(WeatherRegularReceiver receiver, Context context, RefreshTask refreshTask) {
        this.receiver = receiver;
        this.context = context;
        this.refreshTask = refreshTask;
    }

    @Override
    public void onLocationSuccess(LocationModel locationModel) {
        // The location is saved before the refresh starts, whatever the weather request later
        // returns.
        SharedPrefsStore.saveLocation(context, locationModel);

        String name;
        // The name falls back from POI name to street to district. For example, an empty POI name
        // with a street set uses the street; the district is used without a check.
        if (!TextUtils.isEmpty(locationModel.getPoiName())) {
            name = locationModel.getPoiName();
        } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
            name = locationModel.getStreet();
        } else {
            name = locationModel.getDistrict();
        }

        // adCode becomes the city code, and together with the coordinates it is what RefreshTask
        // sends to the weather API.
        CityInfo cityInfo = new CityInfo();
        cityInfo.setCityCode(locationModel.getAdCode());
        cityInfo.setName__cn(name);
        cityInfo.setLatitude(locationModel.getLatitude());
        cityInfo.setLongitude(locationModel.getLongitude());
        cityInfo.setProvince(locationModel.getProvince());
        refreshTask.refresh(cityInfo);
    }

    @Override
    public void onLocationError(String error) {
        Logger.log(WeatherRegularReceiver.logTag, StringDecoder.decode("") + error);
    }

    @Override
    public void onPermissionRequired() {
        // No new location request is made here, so this refresh ends after the log.
        Logger.log(WeatherRegularReceiver.logTag, StringDecoder.decode(""));
    }
}
