/*
 * Lets the list adapter pass a child card tap, with the record list and both positions, to its
 * host.
 */
package com.tt.travel_and_driver.intercity.callback;

import android.view.View;

import com.tt.travel_and_driver.intercity.bean.InterCityListBean;

import java.util.List;

public interface ExpandListAdapterCallBack {
     void cvClick(View view, List<InterCityListBean.RecordsBean> list, int groupPosition, int childPosition);
}
