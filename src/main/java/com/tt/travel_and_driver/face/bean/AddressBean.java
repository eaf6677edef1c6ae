/*
 * Holds one place in final fields set once by the constructor. FaceActivity builds it from a
 * PoiItem or from a picked SubPoiItem, then reads its point and ad code to request a price and to
 * build the QR order.
 */
package com.tt.travel_and_driver.face.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

/**
 * A place found by the address search: its name, the line under it, where it is, and its parts.
 */
public class AddressBean {
    private final String address;
    private final String subaddress;
    private final LatLonPoint latLonPoint;
    private final String adCode;
    /**
     * FaceActivity passes null here for a place built from a sub item.
     */
    private final List<SubPoiItem> subPoiItems;

    public AddressBean(String address, String subaddress, LatLonPoint latLonPoint, String adCode, List<SubPoiItem> subPoiItems) {
        this.address = address;
        this.subaddress = subaddress;
        this.latLonPoint = latLonPoint;
        this.adCode = adCode;
        this.subPoiItems = subPoiItems;
    }

    public String getAddress() {
        return address;
    }

    public String getSubaddress() {
        return subaddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<SubPoiItem> getSubPoiItems() {
        return subPoiItems;
    }
}
