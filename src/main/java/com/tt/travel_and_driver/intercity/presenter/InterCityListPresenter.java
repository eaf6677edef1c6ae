/*
 * Declares the presenter that loads one page of intercity orders of a given type, with a flag
 * saying whether it is a refresh.
 */
package com.tt.travel_and_driver.intercity.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class InterCityListPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取城际列表数据
     *
     * @param type
     * @param page
     * @param isRefresh
     */
    public abstract void getInterCityList(int type, int page, boolean isRefresh);

}
