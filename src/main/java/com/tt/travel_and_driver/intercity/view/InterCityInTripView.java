/*
 * Callbacks through which a presenter reports order-status updates, with a failure case, and
 * order-detail loads back to the in-trip screen.
 */
package com.tt.travel_and_driver.intercity.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;

public interface InterCityInTripView extends IBaseView {
    void refreshInterCityOrderStatusSuccess(InterCityOrderStatusBean interCityOrderStatusBean);
    /**
     * Takes no argument, so the screen learns only that the update failed.
     */
    void refreshInterCityOrderStatusFail();

    void getInterCityOrderDetailSuccess(InterCityOrderDetailBean interCityOrderDetailBean);

}
