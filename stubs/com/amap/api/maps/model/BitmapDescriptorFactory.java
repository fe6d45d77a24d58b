// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK, needs native libraries): makes map images.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
