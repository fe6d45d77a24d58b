/*
 * Turns a location result into a selected city. On success it stores the raw location, picks a
 * display name, builds a CityInfo, stores it and hands it to the listener. When permission is
 * required, it hands over the previously stored city instead. Errors are ignored, so the listener
 * is not called in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.efs.sdk.base.core.util.Log;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;

public final class LocationCityCallback implements LocationHelper.LocationCallback {
    public final Context context;
    public final CityChatContract.CitySelectListener listener;

    public LocationCityCallback(Context context, CityChatContract.CitySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onLocationSuccess(LocationModel model) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(model));
        // 缓存定位信息
        SharedPrefsStore.saveLocation(context, model);
        // 获取位置
        String name = "";
        // The name comes from the POI name first, then the street, then the district. For example,
        // an empty POI name with the street Main St gives Main St. The district is used even when
        // it is empty.
        if (!TextUtils.isEmpty(model.getPoiName())) {
            name = model.getPoiName();
        } else if (!TextUtils.isEmpty(model.getStreet())) {
            name = model.getStreet();
        } else {
            name = model.getDistrict();
        }
        CityInfo info = new CityInfo();
        info.setCityCode(model.getAdCode());
        info.setName__cn(name);
        info.setLatitude(model.getLatitude());
        info.setLongitude(model.getLongitude());
        info.setProvince(model.getProvince());
        SharedPrefsStore.saveCity(context, info);
        listener.onCitySelected(info);
    }

    @Override
    public void onLocationError(String message) {
    }

    @Override
    public void onPermissionRequired() {
        // 读取已保存的城市信息
        CityInfo info = SharedPrefsStore.getCity(context);
        listener.onCitySelected(info);
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
