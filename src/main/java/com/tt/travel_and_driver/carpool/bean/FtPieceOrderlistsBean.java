/*
 * Holds one passenger order on a shuttle trip as plain fields with getters only. Values are set
 * only when the object is filled from a response, such as the JSON of a trip detail answer read
 * through Gson.
 */
package com.tt.travel_and_driver.carpool.bean;

/**
 * One passenger's order on a shuttle trip: 20 to be picked up, 25 ticket to check, 30 on board, 40 off.
 */
public class FtPieceOrderlistsBean {
    private int orderStatus;
    private long pieceId;
    private String memberPhoneNumber;
    private int specialMark;
    /**
     * This field is boxed, unlike the other numbers, so it is null when the response omits it.
     * Callers that unbox it must check for null first.
     */
    private Long flightArrTimeActualDate;
    /**
     * Pick-up and drop-off coordinates default to 0.0 when absent, which cannot be told apart from
     * a real zero.
     */
    private double getOnRouteLat;
    private double getOnRouteLon;
    private double getOffRouteLat;
    private double getOffRouteLon;
    private String memberStartPointName;
    private String memberEndPointName;
    /**
     * Both bounds of the pick-up window default to 0 when absent.
     */
    private long estimatePickUpEarliestTime;
    private long estimatePickUpLatestTime;
    /**
     * These are integer ordering values for pick-up and get-off, and both default to 0 when not
     * given.
     */
    private int pickUpOrder;
    private int getOffOrder;

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getPieceId() {
        return pieceId;
    }

    public String getMemberPhoneNumber() {
        return memberPhoneNumber;
    }

    public int getSpecialMark() {
        return specialMark;
    }

    public Long getFlightArrTimeActualDate() {
        return flightArrTimeActualDate;
    }

    public double getGetOnRouteLat() {
        return getOnRouteLat;
    }

    public double getGetOnRouteLon() {
        return getOnRouteLon;
    }

    public double getGetOffRouteLat() {
        return getOffRouteLat;
    }

    public double getGetOffRouteLon() {
        return getOffRouteLon;
    }

    public String getMemberStartPointName() {
        return memberStartPointName;
    }

    public String getMemberEndPointName() {
        return memberEndPointName;
    }

    public long getEstimatePickUpEarliestTime() {
        return estimatePickUpEarliestTime;
    }

    public long getEstimatePickUpLatestTime() {
        return estimatePickUpLatestTime;
    }

    public int getPickUpOrder() {
        return pickUpOrder;
    }

    public int getGetOffOrder() {
        return getOffOrder;
    }
}
