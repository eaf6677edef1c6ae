/*
 * Declares the in-trip screen presenter: loading an order's detail, and changing its status with
 * both a driver order id and a city order id.
 */
package com.tt.travel_and_driver.intercity.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class InterCityInTripPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取订单详情
     *
     * @param orderId
     */
    public abstract void getInterCityOrderDetail(String orderId);

    /**
     * 改变订单状态
     *
     * @param driverOrderId
     * @param cityOrderId
     * @param orderState
     */
    public abstract void changeInterCityOrderStatus(String driverOrderId, String cityOrderId, int orderState);
}
