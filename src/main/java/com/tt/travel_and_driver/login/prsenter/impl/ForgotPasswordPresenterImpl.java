/*
 * Runs the password reset: send a code, then set the new password with it. Each call goes through
 * LoginCallManager in a StringNetUnit kept in a field, so cancelBiz can stop it. Only success is
 * handled here, each time with a toast.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.view.ForgotPasswordView;

/**
 * 忘记密码Presenter实现类
 */
public class ForgotPasswordPresenterImpl extends BasePresenter<ForgotPasswordView> {
    /**
     * Replaced on each send, so only the latest code request can be cancelled.
     */
    private StringNetUnit sendCodeNetUnit;
    private StringNetUnit updatePasswordNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(sendCodeNetUnit, updatePasswordNetUnit);
    }

    /**
     * type sets the code's purpose as LoginCallManager.sendCode describes.
     */
    public void sendCode(String phone, String type) {
        sendCodeNetUnit = new StringNetUnit().setCall(LoginCallManager.sendCode(phone, type)).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                // The response body is not read; any success counts as sent.
                CToast.showShort("发送成功");
            }
        });
    }

    /**
     * On success the new password holds and the screen goes back to login.
     */
    public void updatePassword(String phone, String newPassword, String code) {
        updatePasswordNetUnit = new StringNetUnit().setCall(LoginCallManager.updatePassword(phone, newPassword, code)).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                // The toast comes before the view switches screens.
                CToast.showShort("密码修改成功");
                v.goLoginActivity(true);
            }
        });
    }
}
