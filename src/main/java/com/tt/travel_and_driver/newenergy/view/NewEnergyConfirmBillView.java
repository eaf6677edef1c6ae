/*
 * Receives NewEnergyConfirmBillPresenterImpl's three outcomes: the bill, the payment code string,
 * and a finished payment.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.newenergy.bean.PayDetailBean;

/**
 * 确认账单界面View
 */
public interface NewEnergyConfirmBillView extends IBaseView {
    void showBill(PayDetailBean payDetailBean);

    void showQrCode(String code);

    void paid();
}
