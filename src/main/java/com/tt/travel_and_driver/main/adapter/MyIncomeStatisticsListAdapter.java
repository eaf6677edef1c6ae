/*
 * Renders each daily income record into a row through the shared CommonAdapter, which supplies the
 * holder and calls convert for every item.
 */
package com.tt.travel_and_driver.main.adapter;

import android.content.Context;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;

import java.util.List;

public class MyIncomeStatisticsListAdapter extends CommonAdapter<DriverGetStatisticsBean.RecordsBean> {

    public MyIncomeStatisticsListAdapter(Context context, int layoutId, List<DriverGetStatisticsBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DriverGetStatisticsBean.RecordsBean recordsBean, int position) {
        holder.setText(R.id.tv_item_xrclv_my_income_date, recordsBean.getDate());
        // The order count becomes text by string concatenation, and the amount gets a "+ " prefix,
        // so 120 reads "+ 120".
        holder.setText(R.id.tv_item_xrclv_my_income_num, recordsBean.getOrderNum() + "");
        holder.setText(R.id.tv_item_xrclv_my_income_amount, "+ " + recordsBean.getOrderSumAmount());
    }
}
