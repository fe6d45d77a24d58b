// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK, needs native libraries): a camera move to a target.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    LatLng getTarget() {
        return target;
    }
}
