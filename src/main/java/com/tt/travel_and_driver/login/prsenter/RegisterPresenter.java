/*
 * Contract for a registration presenter: send a verification code, then register with the phone,
 * password, code and invite code.
 */
package com.tt.travel_and_driver.login.prsenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 注册Presenter
 */
public abstract class RegisterPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void sendCode(String phone, String type);

    public abstract void regist(String phone, String password, String code, String inviteCode);
}
