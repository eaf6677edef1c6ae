/*
 * Contract for the start screen's presenter, which only asks the server about the version and
 * device type.
 */
package com.tt.travel_and_driver.login.prsenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 启动页Presenter
 */
public abstract class WelcomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void checkVersion(String version, String deviceType);
}
