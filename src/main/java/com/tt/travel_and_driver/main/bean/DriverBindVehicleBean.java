package com.tt.travel_and_driver.main.bean;

/**
 * The vehicle bound to the driver.
 */
public class DriverBindVehicleBean {
    private String vehicleId;
    private String carNo;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getCarNo() {
        return carNo;
    }
}
