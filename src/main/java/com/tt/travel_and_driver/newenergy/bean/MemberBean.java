package com.tt.travel_and_driver.newenergy.bean;

/**
 * The passenger of an order.
 */
public class MemberBean {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
