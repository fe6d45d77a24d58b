// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK, needs native libraries): a point marked on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> markers;

    public Marker(LatLng position, List<Marker> markers) {
        this.position = position;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        markers.remove(this);
    }
}
