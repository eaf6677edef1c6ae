/*
 * Lists the passengers of the trip named by the "tripId" extra. Each row shows the phone number,
 * start and end stations, earliest pickup time and a status label. A button opens
 * CarpoolInTripActivity for the same trip. The trip detail is requested from the presenter on each
 * resume, and refreshTripDetail replaces the list with the returned orders. Of the view callbacks,
 * only refreshTripDetail does anything here.
 */
package com.tt.travel_and_driver.carpool.acticity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripDetailBean;
import com.tt.travel_and_driver.carpool.bean.FtPieceOrderlistsBean;
import com.tt.travel_and_driver.carpool.bean.GetOffPassengerInfoListBean;
import com.tt.travel_and_driver.carpool.bean.PickUpPassengerInfoListBean;
import com.tt.travel_and_driver.carpool.prsenter.impl.CarpoolInTripPresenterImpl;
import com.tt.travel_and_driver.carpool.view.CarpoolInTripView;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿梭快线乘客列表: the passengers of a trip with their stations and status, and the way into
 * the trip.
 */
public class CarpoolPassengerListActivity extends BaseActivity<CarpoolInTripView, CarpoolInTripPresenterImpl> implements CarpoolInTripView {
    private RecyclerView rclvCarpoolPassengerList;
    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter keeps seeing
     * the same object.
     */
    private final List<FtPieceOrderlistsBean> passengers = new ArrayList<>();
    private String tripId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_carpool_passenger_list;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new CarpoolInTripPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("乘客列表");
        // Null if the starting Intent carried no extra. It is passed on unchanged to the presenter
        // and to the next screen.
        tripId = getIntent().getStringExtra("tripId");
        rclvCarpoolPassengerList = findViewById(R.id.rclv_carpool_passenger_list);
        // Passes the same tripId to the in-trip screen under the same key.
        findViewById(R.id.bt_carpool_passenger_list_go).setOnClickListener(v ->
                startActivity(new Intent(this, CarpoolInTripActivity.class).putExtra("tripId", tripId)));
        rclvCarpoolPassengerList.setLayoutManager(new LinearLayoutManager(this));
        rclvCarpoolPassengerList.setAdapter(new CommonAdapter<FtPieceOrderlistsBean>(this, R.layout.item_rclv_carpool_passenger, passengers) {
            @Override
            protected void convert(ViewHolder holder, FtPieceOrderlistsBean piece, int position) {
                // Builds the row text: "乘客 " plus the phone number, then start → end station with
                // the earliest pickup time as HH:mm, then a status label from statusText.
                holder.setText(R.id.tv_item_carpool_passenger_phone, "乘客 " + piece.getMemberPhoneNumber())
                        .setText(R.id.tv_item_carpool_passenger_station, piece.getMemberStartPointName() + " → " + piece.getMemberEndPointName()
                                + "  " + DateUtils.getDateTime(piece.getEstimatePickUpEarliestTime(), "HH:mm"))
                        .setText(R.id.tv_item_carpool_passenger_status, statusText(piece.getOrderStatus()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on each resume refreshes the statuses whenever this screen comes back, such
        // as on return from the in-trip screen.
        presenter.carpoolTripDetail(tripId);
    }

    /**
     * Maps order status codes by thresholds: under 25 gives 待接驾, 25–29 gives 待验票, 30–39 gives 已上车,
     * and 40 and up gives 已下车. For example, 32 gives 已上车.
     */
    static String statusText(int orderStatus) {
        if (orderStatus >= 40) {
            return "已下车";
        }
        if (orderStatus >= 30) {
            return "已上车";
        }
        return orderStatus >= 25 ? "待验票" : "待接驾";
    }

    @Override
    public void refreshTripDetail(int tripStatus, CarpoolTripDetailBean bean) {
        // tripStatus is not used here. The list is replaced as a whole, and the bean's order list
        // must not be null.
        passengers.clear();
        passengers.addAll(bean.getFtPieceOrderlists());
        rclvCarpoolPassengerList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The remaining CarpoolInTripView callbacks are left empty here.
     */
    @Override
    public void getOffPassengerInfoListSuccess(GetOffPassengerInfoListBean bean) {
    }

    @Override
    public void pickUpPassengerInfoListSuccess(PickUpPassengerInfoListBean bean) {
    }

    @Override
    public void setDialogDismiss() {
    }

    @Override
    public void checkTicketDone(boolean isSuccess) {
    }

    @Override
    public void endDistanceSuccess(boolean isSuccess) {
    }
}
