// Stand-in for com.amap.api.maps.model.CameraPosition (AMap 3D map SDK, needs native libraries): where the camera looks.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
