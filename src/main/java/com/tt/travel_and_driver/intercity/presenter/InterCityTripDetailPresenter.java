/*
 * Declares the presenter that loads one intercity order's detail for the trip detail screen.
 */
package com.tt.travel_and_driver.intercity.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class InterCityTripDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取订单详情
     *
     * @param cityOrderId
     */
    public abstract void getInterCityOrderDetail(String cityOrderId);
}
