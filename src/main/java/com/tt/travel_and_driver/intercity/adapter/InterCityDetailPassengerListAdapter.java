/*
 * Binds one passenger per row of an order-detail list: the name, then a phone number and
 * certificate code taken either from the passenger or from the guardian fields, then the divider
 * under the row. The adapter keeps its own reference to the list given to the base adapter, so its
 * last-row check uses the same size as the rows being drawn.
 */
package com.tt.travel_and_driver.intercity.adapter;

import android.content.Context;
import android.view.View;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;

import java.util.List;

public class InterCityDetailPassengerListAdapter extends CommonAdapter<InterCityOrderDetailBean.PassengerListBean> {
    private List<InterCityOrderDetailBean.PassengerListBean> datas;
    public InterCityDetailPassengerListAdapter(Context context, int layoutId,
                                               List<InterCityOrderDetailBean.PassengerListBean> datas){
        super(context, layoutId, datas);
        this.datas = datas;

    }

    @Override
    protected void convert(ViewHolder holder, InterCityOrderDetailBean.PassengerListBean passenger, final int position) {
        holder.setText(R.id.tv_item_rv_inter_city_trip_detail_passenger_name, passenger.getPassengerName());
        String phone;
        String idCard;
        // Type 1 reads the passenger's own certificate and phone; every other type value,
        // including 0, falls back to the guardian fields.
        if(passenger.getPassengerType() == 1){
             idCard = passenger.getCertificateCode();
             phone = passenger.getPhoneNumber();
        }else{
             idCard = passenger.getGuardianCertificateCode();
             phone = passenger.getGuardianCertificatePhoneNumber();
        }
        holder.setText(R.id.tv_item_rv_inter_city_trip_detail_passenger_phone, phone)
                .setText(R.id.tv_item_rv_inter_city_trip_detail_passenger_idcard, idCard)
        ;
        // Example: with three passengers only position 2 hides the divider. The else branch sets
        // VISIBLE again because a recycled row may still carry GONE from when it showed the last
        // item.
        View view = holder.getView(R.id.view_rv_inter_city_trip_detail_passenge);
        //如果是数据的最后一项隐藏下面view的分隔线
        if ((datas.size() > 0) & (position == (datas.size() - 1))) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
