package com.tt.travel_and_driver.newenergy.bean;

/**
 * An order whose payment was taken, or the code the passenger scans to pay.
 */
public class PostOrderBean {
    private long id;
    private String orderStatus;
    private String payType;
    private String qrCodeUrl;

    public long getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
