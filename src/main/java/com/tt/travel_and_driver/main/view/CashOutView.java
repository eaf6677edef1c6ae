/*
 * Callbacks a cash-out screen receives: the withdrawable income, and a successful withdrawal.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 提现界面View
 */
public interface CashOutView extends IBaseView {
    void showAvailableIncome(String income);

    void withDrawSuccess();
}
