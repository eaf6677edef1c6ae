package com.tt.travel_and_driver.main.bean;

import com.tt.travel_and_driver.base.bean.BaseSiftTxt;

/**
 * One choice of the driver's photo popup.
 */
public class UserSiftBean implements BaseSiftTxt {
    private final String sift;

    public UserSiftBean(String sift) {
        this.sift = sift;
    }

    @Override
    public String getSift() {
        return sift;
    }
}
