/*
 * Declares the two operations that a login presenter bound to an IBaseView must supply;
 * LoginPresenterImpl runs getDriverReviewStatus after each successful login.
 */
package com.tt.travel_and_driver.login.prsenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * description：LoginPresenter抽象类
 *
 */
public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void login(final String userName,final  String userPsw,final String creativeId);

    public abstract void getDriverReviewStatus();
}
