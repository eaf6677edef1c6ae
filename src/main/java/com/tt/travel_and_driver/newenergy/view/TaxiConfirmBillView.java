/*
 * Presenter callbacks for showing an order's distance and moving on to the main screen.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public interface TaxiConfirmBillView extends IBaseView {
    void goMainActivity();
    void showOrderDistance(double distance);
}
