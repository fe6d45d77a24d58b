/*
 * Singleton that requests one location fix from the AMap client. On success it saves
 * "latitude+separator+longitude" in shared preferences and passes a filled LocationModel to the
 * caller's callback. On a failed fix it calls either onLocationError or onPermissionRequired,
 * depending on two AppHelper.isExpired checks. The client is stored in a field so the listener can
 * stop it after a fix. Exceptions thrown during setup are only logged, and in that case the
 * callback is never called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obraren.location.LocationModel;

public class LocationHelper {
    public AMapLocationClient locationClient = null;
    public Context context;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }
    
    /**
     * For each fix the listener invokes at most one of these three methods.
     */
    public interface LocationCallback {
        void onLocationSuccess(LocationModel locationModel);
        void onLocationError(String error);
        void onPermissionRequired();
    }
    
    public void requestLocation(final LocationCallback callback) {
        ActivityHolder2.AppComponent component = (ActivityHolder2.AppComponent) null;
        ActivityHolder2 holder = component.instance;
        // The context is kept in a field because the listener uses it later to open shared
        // preferences.
        context = holder.getContext();
        // Both privacy calls run before the client is constructed. The constructor sits inside the
        // try, so a failure there ends in the catch below.
        AMapLocationClient.updatePrivacyShow(holder.getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(holder.getContext(), true);
        
        try {
            locationClient = new AMapLocationClient(holder.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Accuracy mode, no GPS-first, a 30-second HTTP timeout, and a one-shot request for
            // the latest fix with caching enabled.
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setGpsFirst(false);
            option.setHttpTimeOut(30000);
            option.setInterval(2000);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            option.setLocationCacheEnable(true);
            option.setOnceLocationLatest(true);
            // This protocol setter is static, so it applies to the class as a whole rather than to
            // this option object alone.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(aMapLocation));
                    
                    // Error code 0 marks a successful fix; any other code takes the else branch.
                    if (aMapLocation.getErrorCode() == 0) {
                        // Persist the coordinates as a single "latitude<separator>longitude" string
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        String latLng = latitude + StringDecoder.decode("") + longitude;
                        // apply() writes the preference asynchronously, so the callback below does
                        // not wait for it.
                        context.getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE).edit()
                                .putString(PreferenceKeys.KEY_LAT_LNG, latLng).apply();

                        LocationModel model = new LocationModel();
                        model.setCity(aMapLocation.getCity());
                        model.setCityCode(aMapLocation.getCityCode());
                        model.setAdCode(aMapLocation.getAdCode());
                        model.setProvince(aMapLocation.getProvince());
                        model.setDistrict(aMapLocation.getDistrict());
                        // Concatenating with "" gives the default Java text form of each double,
                        // for example "39.9".
                        model.setLatitude("" + aMapLocation.getLatitude());
                        model.setLongitude("" + aMapLocation.getLongitude());
                        // Road and street are both filled from getStreet, and the POI name comes
                        // from the AOI name.
                        model.setRoad(aMapLocation.getStreet());
                        model.setStreet(aMapLocation.getStreet());
                        model.setPoiName(aMapLocation.getAoiName());
                        model.setTimestamp(System.currentTimeMillis());
                        callback.onLocationSuccess(model);
                    } else {
                        // The error callback runs only when both checks are true, and it returns
                        // before the stop below. Otherwise the caller is asked for permission.
                        if (AppHelper.isExpired(StringDecoder.decode("")) && 
                            AppHelper.isExpired(StringDecoder.decode(""))) {
                            callback.onLocationError(aMapLocation.getErrorInfo());
                            return;
                        } else {
                            callback.onPermissionRequired();
                        }
                    }
                    
                    // Reached after success or after the permission path, and stops the client
                    // once a fix has been handled.
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }
                }
            });
            
            if (locationClient != null) {
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(e.toString()));
        }
    }
    
    public static LocationHelper instance;
}
