/* Stand-in for AMap's navigation SDK (com.amap.api.navi): the state of a running navigation. */
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;

    public NaviInfo(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }
}
