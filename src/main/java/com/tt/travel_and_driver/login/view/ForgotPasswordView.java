/*
 * Screen that goes back to login once the password has changed.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 忘记密码界面View
 */
public interface ForgotPasswordView extends IBaseView {
    void goLoginActivity(boolean isSuccessed);
}
