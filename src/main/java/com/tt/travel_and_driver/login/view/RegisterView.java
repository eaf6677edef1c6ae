/*
 * Registration screen callback that returns to the login screen.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 注册界面View
 */
public interface RegisterView extends IBaseView {
    void goLoginActivity(boolean isSuccess);
}
