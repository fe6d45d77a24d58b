// Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK, needs native libraries): builds camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
