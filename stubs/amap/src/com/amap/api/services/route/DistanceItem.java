/* Stand-in for AMap's search SDK (com.amap.api.services): one origin's distance. */
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    public DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
