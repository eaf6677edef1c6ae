/*
 * Binds one passenger per row of the in-trip list, prefixing the phone and certificate values with
 * their labels and hiding the divider under the final row. The passenger type decides which fields
 * fill the row, and the divider test uses the adapter's own reference to the list given to the
 * base adapter.
 */
package com.tt.travel_and_driver.intercity.adapter;

import android.content.Context;
import android.view.View;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;

import java.util.List;

public class InterCityInTripPassengerAdapter extends CommonAdapter<InterCityOrderDetailBean.PassengerListBean> {

    List<InterCityOrderDetailBean.PassengerListBean> datas;

    public InterCityInTripPassengerAdapter(Context context, int layoutId,
                                           List<InterCityOrderDetailBean.PassengerListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, InterCityOrderDetailBean.PassengerListBean passenger, final int position) {
        holder.setText(R.id.tv_item_rv_inter_city_intrip_passenger_name, passenger.getPassengerName());
        String phone;
        String idCard;
        // Type 1 shows the passenger's own phone and certificate; any other type shows the
        // guardian phone and certificate code. A null value is joined as the text "null" after its
        // label.
        if (passenger.getPassengerType() == 1) {
            phone = "电话：" + passenger.getPhoneNumber();
            idCard = "身份证：" + passenger.getCertificateCode();
        } else {
            phone = "电话：" + passenger.getGuardianCertificatePhoneNumber();
            idCard = "身份证：" + passenger.getGuardianCertificateCode();
        }
        holder.setText(R.id.tv_item_rv_inter_city_intrip_passenger_phone, phone)
                .setText(R.id.tv_item_rv_inter_city_intrip_passenger_idcard, idCard);
        View view = holder.getView(R.id.view_rv_inter_city_intrip_passenge);
        // Only the last position, e.g. position 4 of 5, hides the divider. VISIBLE is set
        // otherwise because a recycled row may still be GONE from an earlier bind.
        if ((datas.size() > 0) & (position == (datas.size() - 1))) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
