// Stand-in for com.amap.api.maps.LocationSource (AMap 3D map SDK, needs native libraries): the map's location source interface.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
