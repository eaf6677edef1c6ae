/*
 * Declares the two actions a taxi bill-confirmation presenter must offer: submitting the fare with
 * tip and mileage, and loading the order's recorded track.
 */
package com.tt.travel_and_driver.newenergy.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class TaxiConfirmBillPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void postTaxiAmount(String orderId, String handFee, String passengerTip, double orderMileage);

    public abstract void getOrderTrack(String orderId);
}
