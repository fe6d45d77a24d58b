// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK, needs native libraries): the options of a new marker.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
