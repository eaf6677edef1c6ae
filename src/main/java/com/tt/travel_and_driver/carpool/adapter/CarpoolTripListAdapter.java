/*
 * Binds each RecordsBean of the driver's trip list to one item view. convert derives a status word
 * from the numeric trip status, counts passenger orders, formats the time window and shows the
 * first and last stations. The list starts empty and is replaced as a whole through notifyData.
 * Clicks on an item go to the one listener set with setOnItemClickListener, if there is one.
 */
package com.tt.travel_and_driver.carpool.adapter;

import android.content.Context;
import android.view.View;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's shuttle trips: time range, status and passengers, first and last station.
 */
public class CarpoolTripListAdapter extends CommonAdapter<CarpoolTripListBean.RecordsBean> {
    private OnItemClickListener onItemClickListener;

    public CarpoolTripListAdapter(Context context) {
        super(context, R.layout.item_xrclv_home_carpool_orders, new ArrayList<>());
    }

    /**
     * Swaps in the given list as the adapter's data by reference; this assignment is all that
     * happens here, so redrawing is left to the caller.
     */
    public void notifyData(List<CarpoolTripListBean.RecordsBean> list) {
        this.mDatas = list;
    }

    @Override
    protected void convert(ViewHolder holder, CarpoolTripListBean.RecordsBean trip, int position) {
        // Thresholds are checked from the highest down. 40 or more is done ("已完成"), 20 to 39 is in
        // progress ("进行中"), and anything lower, including 0, is waiting to depart ("待出发"). For
        // example, 25 gives "进行中".
        String status = trip.getTripStatus() >= 40 ? "已完成" : trip.getTripStatus() >= 20 ? "进行中" : "待出发";
        // A null order list counts as zero passengers instead of failing.
        int passengers = trip.getFtPieceOrderlists() == null ? 0 : trip.getFtPieceOrderlists().size();
        // Shows the earliest time in DateUtils' default format, then a dash, then only the hour
        // and minute of the latest time.
        holder.setText(R.id.tv_item_xrclv_home_carpool_order_time,
                        DateUtils.getDateTime(trip.getEarliestTime()) + "-" + DateUtils.getDateTime(trip.getLatestTime(), "HH:mm"))
                .setText(R.id.tv_item_xrclv_home_carpool_order_detail, status + "  已拼" + passengers + "单");
        // Stations are written only when the list has entries. With one station it shows as both
        // start and end, and with none the two station views are left untouched.
        if (trip.getSiteIdList() != null && !trip.getSiteIdList().isEmpty()) {
            holder.setText(R.id.tv_item_xrclv_home_carpool_order_start_point, trip.getSiteIdList().get(0).getSiteName())
                    .setText(R.id.tv_item_xrclv_home_carpool_order_end_point, trip.getSiteIdList().get(trip.getSiteIdList().size() - 1).getSiteName());
        }
        View card = holder.getView(R.id.cv_item_xrclv_home_carpool_order_time);
        // The listener field is read when the card is clicked, not when it is bound, so a listener
        // set later still applies. The position is taken from the holder at click time.
        card.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(card, holder.getLayoutPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
