/*
 * Carries a trip's numeric status and its passengers' orders as read from a response; toString
 * prints both fields.
 */
package com.tt.travel_and_driver.carpool.bean;

import java.util.List;

/**
 * A shuttle trip and its passengers' orders.
 */
public class CarpoolTripDetailBean {
    private int tripStatus;
    private List<FtPieceOrderlistsBean> ftPieceOrderlists;

    public int getTripStatus() {
        return tripStatus;
    }

    public List<FtPieceOrderlistsBean> getFtPieceOrderlists() {
        return ftPieceOrderlists;
    }

    @Override
    public String toString() {
        return "CarpoolTripDetailBean{" +
                "tripStatus=" + tripStatus +
                ", ftPieceOrderlists=" + ftPieceOrderlists +
                "}";
    }
}
