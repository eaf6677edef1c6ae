/*
 * Lists new energy orders as cards in a RecyclerView, fed by notifyData and sized by getItemCount.
 * Each bound row shows the call time, a status label taken from the order's status string, and the
 * start and end places. Tapping the card reports the row's current position to an optional
 * OnItemClickListener. notifyData stores the list without redrawing, so the caller issues the
 * notify.
 */
package com.tt.travel_and_driver.main.adapter;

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

public class MainNewEnergyOrderAdapter extends RecyclerView.Adapter<MainNewEnergyOrderAdapter.MainNewEnergyOrderViewHolder> {

    private Context context;
    /**
     * Null until notifyData is called, which getItemCount reports as zero rows.
     */
    private List<QueryNewEnergyOrderListBean.ListBean> orderList;

    public MainNewEnergyOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Makes no copy and no refresh; follow with a notify call on the adapter.
     */
    public void notifyData(List<QueryNewEnergyOrderListBean.ListBean> list) {
        this.orderList = list;
    }

    @Override
    public MainNewEnergyOrderAdapter.MainNewEnergyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrclv_home_new_energy_orders, parent, false);
        return new MainNewEnergyOrderAdapter.MainNewEnergyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainNewEnergyOrderViewHolder holder, final int position) {

        // Only positions under getItemCount are bound, so the list is non-null and non-empty by
        // this point.
        Logger.e(orderList.size() + "======");

        if (orderList.size() <= 0) {
            return;
        }

        // Call time is epoch milliseconds, shown in the device time zone with year, month, day and
        // 24-hour time.
        long orderCalltime = orderList.get(position).getOrderCalltime();

        Date curDate = new Date(orderCalltime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String str = formatter.format(curDate);

        holder.tvTime.setText(str);

        // Status is a string compared exactly, so "2.0" does not match "2". Statuses 2.2 and 2.5
        // share the label 待上车. Any other value clears the text a recycled row may still show.
        String orderStatus = orderList.get(position).getOrderStatus();
        if ("2".equals(orderStatus)) {
            holder.tvDetail.setText("等待出发");
        } else if ("2.2".equals(orderStatus)) {
            holder.tvDetail.setText("待上车");
        } else if ("2.5".equals(orderStatus)) {
            holder.tvDetail.setText("待上车");
        } else if ("3".equals(orderStatus)) {
            holder.tvDetail.setText("行程中");
        } else {
            holder.tvDetail.setText("");
        }

        holder.tvStartLocation.setText(orderList.get(position).getOrderStart());
        holder.tvEndLocation.setText(orderList.get(position).getOrderEnd());
        // The listener is set on the whole card, replacing any left on a recycled view, and
        // resolves the position at tap time.
        holder.cvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {

                    int layoutPosition = holder.getLayoutPosition();

                    onItemClickListener.onItemClick(holder.cvCard, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        if (orderList == null) {
            return 0;
        }

        return orderList.size();
    }

    public static class MainNewEnergyOrderViewHolder extends RecyclerView.ViewHolder {
        public CardView cvCard;
        public TextView tvTime;
        public TextView tvStartLocation;
        public TextView tvEndLocation;
        public TextView tvStatus;
        /**
         * Carries the status label set during binding.
         */
        public TextView tvDetail;

        public MainNewEnergyOrderViewHolder(View itemView) {
            super(itemView);

            cvCard = itemView.findViewById(R.id.cv_item_xrclv_home_new_energy_order_time);
            tvTime = itemView.findViewById(R.id.tv_item_xrclv_home_new_energy_order_time);
            tvDetail = itemView.findViewById(R.id.tv_item_xrclv_home_new_energy_order_detail);
            tvStartLocation = itemView.findViewById(R.id.tv_item_xrclv_home_new_energy_order_start_point);
            tvEndLocation = itemView.findViewById(R.id.tv_item_xrclv_home_new_energy_order_end_point);
        }
    }

    /**
     * Read on each tap, so setting it after rows are bound still takes effect; null leaves taps
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
