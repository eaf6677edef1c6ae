/*
 * Binds a list of new-energy orders into card rows of a RecyclerView, one row per order, showing
 * the call time, a status label, the start and end places and the amount. The caller hands over
 * its list with notifyData, which only stores the reference, and must then call
 * notifyDataSetChanged itself. Later changes to that same list are what the next bind reads.
 * Clicks on a row's card go to the registered OnItemClickListener with that row's layout position.
 */
package com.tt.travel_and_driver.newenergy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewEnergyOrderListAdapter extends RecyclerView.Adapter<NewEnergyOrderListAdapter.NewEnergyOrderListViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied, because notifyData stores the reference. The
     * fragment adds pages to this same list. It is null until notifyData is first called, which
     * getItemCount reports as zero rows.
     */
    private List<QueryNewEnergyOrderListBean.ListBean> orderList;
    /**
     * Read when a card is clicked, not when the row is bound, so a listener set or replaced after
     * binding still receives clicks. A null listener means clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;


    public NewEnergyOrderListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only swaps the backing list and does not tell the RecyclerView, so a notify call must follow
     * for the rows to redraw.
     */
    public void notifyData(List<QueryNewEnergyOrderListBean.ListBean> newEnergyOrderList) {
        this.orderList = newEnergyOrderList;
    }


    @Override
    public NewEnergyOrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrclv_new_energy_order_list, parent, false);
        return new NewEnergyOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewEnergyOrderListViewHolder holder, final int position) {
        Logger.e(orderList.size()+"======");
        if (orderList.size() > 0) {
            // The call time is epoch milliseconds, formatted below as year-month-day hour:minute
            // in the device's default time zone. Locale.CHINA fixes the formatting symbols, and
            // the pattern fixes the layout.
            long orderCalltime = orderList.get(position).getOrderCalltime();
            Date date = new Date(orderCalltime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            holder.tvTime.setText(simpleDateFormat.format(date));
            String status = orderList.get(position).getOrderStatus();
            // Status codes are compared as exact strings, and "2.2" and "2.5" show the same label.
            // A code outside this chain sets no text, so the TextView keeps whatever text the
            // recycled row last held.
            if ("2".equals(status)) {
                holder.tvStatus.setText("等待出发");
            } else if ("2.2".equals(status)) {
                holder.tvStatus.setText("待上车");
            } else if ("2.5".equals(status)) {
                holder.tvStatus.setText("待上车");
            } else if ("3".equals(status)) {
                holder.tvStatus.setText("行程中");
            } else if ("3.5".equals(status)) {
                holder.tvStatus.setText(context.getString(R.string.tv_my_main_order_status_arrive_destination));
            } else if ("4".equals(status)) {
                holder.tvStatus.setText(context.getString(R.string.tv_my_main_order_status_pending_payment));
            } else if ("5".equals(status)) {
                holder.tvStatus.setText(context.getString(R.string.tv_my_main_order_status_complete));
            } else if ("8".equals(status)) {
                holder.tvStatus.setText(context.getString(R.string.tv_my_main_order_status_cancel));
            }
            holder.tvStartLocation.setText(orderList.get(position).getOrderStart());
            holder.tvEndLocation.setText(orderList.get(position).getOrderEnd());
            double orderAmount = orderList.get(position).getOrderAmount();
            // Plain concatenation of the double, so 12.5 shows as "¥12.5" and 12 as "¥12.0", with
            // no formatting to two decimals.
            holder.tvPrice.setText("¥" + orderAmount);

                holder.cvCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The position is read at click time rather than captured at bind
                            // time. It is the layout position, so it counts any header row the
                            // host list places before the orders.
                            int layoutPosition = holder.getLayoutPosition();
                            onItemClickListener.onItemClick(holder.cvCard, layoutPosition);
                        }
                    }
                });
        }

    }

    /**
     * Looks up each row's views once, when the row is created, so that binding only has to set
     * their contents.
     */
    public static class NewEnergyOrderListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public TextView tvPrice;
        public TextView tvStatus;
        public TextView tvStartLocation;
        public TextView tvEndLocation;
        public TextView tvFlighrNum;
        public CardView cvCard;


        public NewEnergyOrderListViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_rv_new_energy_order_list_time);
            tvPrice = itemView.findViewById(R.id.tv_item_rv_new_energy_order_list_price);
            tvStatus = itemView.findViewById(R.id.tv_item_new_energy_order_list_status);
            tvStartLocation = itemView.findViewById(R.id.tv_item_rv_new_energy_order_list_start_point);
            tvEndLocation = itemView.findViewById(R.id.tv_item_rv_new_energy_order_list_end_point);
            tvFlighrNum = itemView.findViewById(R.id.tv_item_rv_new_energy_order_list_flight_num);
            cvCard = itemView.findViewById(R.id.cv_item_rv_new_energy_order_list);

        }

    }

    @Override
    public int getItemCount() {
        // A list that has never been set yields zero rows, so onBindViewHolder is not reached
        // before notifyData.
        return orderList == null ? 0 : orderList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }


}
