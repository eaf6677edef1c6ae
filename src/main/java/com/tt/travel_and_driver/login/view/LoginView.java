/*
 * Login screen: open the main screen or show customer service.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 登录界面View
 */
public interface LoginView extends IBaseView {
    void goMainActivity(boolean isSuccessed);

    void showCustomerService();
}
