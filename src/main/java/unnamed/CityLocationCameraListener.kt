/*
 * Ignores in-progress camera moves and, only when a move finishes, starts a reverse-geocode query
 * for the new map centre.
 */
package unnamed

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeQuery
import com.obraren.weather.CityLocationActivity

class CityLocationCameraListener(
    val activity: CityLocationActivity
) : AMap.OnCameraChangeListener {
    /**
     * 当位置发生变化时调用，就是滑动地图的时候调用
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {}

    /**
     * 当地图位置改变完成后调用，对新的地图中心点发起逆地理编码查询
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // The query uses the camera target's coordinates with a search radius of 1000.
        val query = RegeocodeQuery(
            LatLonPoint(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude
            ), 1000f, uj.o0O0o0oO("")
        )
        // If the activity has no geocodeSearch yet, the safe call sends no query; otherwise the
        // result arrives asynchronously.
        activity.geocodeSearch?.getFromLocationAsyn(query)
    }

}
