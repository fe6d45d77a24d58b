/*
 * Click handler for the map page's my-location button. It animates the camera to the map's current
 * user location and always reports the click to analytics.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityLocationActivity;

/**
 * 城市地图页"我的位置"点击：地图移回当前位置
 */
public final class LocationClickListener implements View.OnClickListener {
    public final CityLocationActivity activity;

    public LocationClickListener(CityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A missing map view or an unknown location leaves the camera where it is.
        if (activity.getMapView() != null) {
            AMap map = activity.getMapView().getMap();
            Location location = map.getMyLocation();
            if (location != null) {
                map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
        // Tracking runs after the camera move, and also when nothing moved.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
