/*
 * Declares one abstract operation that loads a page of past income between two dates, with a flag
 * that marks a refresh.
 */
package com.tt.travel_and_driver.main.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class MyIncomePresenter<V extends IBaseView>extends BasePresenter<V> {
    /**
     * 查询历史收益列表
     *
     */
    public abstract void getDriverGetStatistics(boolean isRefresh,int page,String sdate, String edate);
}
