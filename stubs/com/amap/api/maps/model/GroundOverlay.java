// Stand-in for com.amap.api.maps.model.GroundOverlay (AMap 3D map SDK, needs native libraries): an image layer laid on the map.
package com.amap.api.maps.model;

public final class GroundOverlay {

    public void destroy() {
    }
}
