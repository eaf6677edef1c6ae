package com.tt.travel_and_driver.intercity.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;

import java.util.List;

public interface InterCityListView extends IBaseView {


    /**
     * Hands over the loaded records together with whether they are a refreshed first page.
     */
    void refreshTripList(boolean isRefresh, List<InterCityListBean.RecordsBean> recordsBean);
}
