/* Stand-in for AMap's navigation SDK (com.amap.api.navi): the navigation view's options. */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean trafficLine;
    private boolean screenAlwaysBright;

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
