/*
 * Declares the two operations a grab-order presenter must provide: binding a booking order, and
 * loading an order's detail for a handlerType.
 */
package com.tt.travel_and_driver.newenergy.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 抢单Presenter
 */
public abstract class NewEnergyBookOrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void bindBookOrder(String orderId);

    public abstract void getOrderDetail(int handlerType, String orderId);
}
