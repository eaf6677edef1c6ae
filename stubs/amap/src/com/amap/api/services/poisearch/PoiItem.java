/* Stand-in for AMap's search SDK (com.amap.api.services): a place found by a search. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String adCode;
    private final String cityCode;
    private final List<SubPoiItem> subPois;

    /**
     * The real PoiItem constructor takes an id, point, title and snippet instead; this stub has no
     * id at all.
     */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String adCode, String cityCode, List<SubPoiItem> subPois) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.subPois = subPois;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }
}
