/*
 * Read-only holder for one member order. It carries the place names and coordinates used for
 * routing, the contact and passengers the driver sees, and the status, payment and amount. Only
 * getters exist, so nothing in the class sets a field.
 */
package com.tt.travel_and_driver.intercity.bean;

import java.util.List;

/**
 * A member order of an intercity trip with its passengers; the trip lists hold them too.
 */
public class InterCityOrderDetailBean {
    private String id;
    private String startName;
    private String endName;
    private String contactName;
    /**
     * InterCityInTripActivity dials this number once the call permission is granted.
     */
    private String contactPhoneNumber;
    private double orderAmount;
    /**
     * The pick-up coordinates. The in-trip screen routes here while the status is below 40.
     */
    private double startLat;
    private double startLon;
    /**
     * The drop-off coordinates. The in-trip screen routes here from status 40 on.
     */
    private double endLat;
    private double endLon;
    /**
     * Holds the server's status in the detail. The in-trip screen reads its own copy from the
     * intent and from status answers instead.
     */
    private int orderStatus;
    private int payStatus;
    private int memberNum;
    /**
     * The in-trip screen hands this list to InterCityPassengerPop; it may be null if the answer
     * carries no list.
     */
    private List<PassengerListBean> passengerList;

    public String getId() {
        return id;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public List<PassengerListBean> getPassengerList() {
        return passengerList;
    }

    /**
     * One rider. Guardian certificate and phone are kept beside the rider's own certificate and
     * phone.
     */
    public static class PassengerListBean {
        private String passengerName;
        private int passengerType;
        private String certificateCode;
        private String phoneNumber;
        private String guardianCertificateCode;
        private String guardianCertificatePhoneNumber;

        public String getPassengerName() {
            return passengerName;
        }

        public int getPassengerType() {
            return passengerType;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getGuardianCertificateCode() {
            return guardianCertificateCode;
        }

        public String getGuardianCertificatePhoneNumber() {
            return guardianCertificatePhoneNumber;
        }
    }
}
