/* Stand-in for AMap's search SDK (com.amap.api.services): a part of a place, such as a gate. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class SubPoiItem {
    private final String title;
    private final String subName;
    private final LatLonPoint latLonPoint;

    public SubPoiItem(String title, String subName, LatLonPoint latLonPoint) {
        this.title = title;
        this.subName = subName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSubName() {
        return subName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
