/*
 * Single callback through which a presenter delivers a loaded intercity order detail to the
 * trip-detail screen.
 */
package com.tt.travel_and_driver.intercity.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;

public interface InterCityTripDetailView extends IBaseView {

    void getInterCityOrderDetailSuccess(InterCityOrderDetailBean interCityOrderDetailBean);

}
