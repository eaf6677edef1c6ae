/*
 * Shows booked orders as cards in a RecyclerView. The owner hands in a list through notifyData,
 * and getItemCount sizes the view from that list. Each bound row displays the order's call time,
 * start and end. Its accept button forwards taps to an optional OnItemClickListener. The list is
 * only stored, so the caller must ask the adapter to refresh after notifyData. The listener can be
 * set before or after binding because it is read at click time.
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
import com.tt.travel_and_driver.main.bean.OpenOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainBookOrderAdapter extends RecyclerView.Adapter<MainBookOrderAdapter.MainBookOrderViewHolder> {

    private Context context;
    /**
     * Null until notifyData is first called; getItemCount treats null as zero rows.
     */
    private List<OpenOrderBean.ListBean> orderList;

    public MainBookOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without copying or notifying, so call a notify method such as
     * notifyDataSetChanged afterwards to have the rows rebound.
     */
    public void notifyData(List<OpenOrderBean.ListBean> list) {
        this.orderList = list;
    }

    @Override
    public MainBookOrderAdapter.MainBookOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrclv_home_book_orders, parent, false);
        return new MainBookOrderAdapter.MainBookOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainBookOrderViewHolder holder, final int position) {

        Logger.e(orderList.size() + "======");

        if (orderList.size() <= 0) {
            return;
        }

        // Call time is epoch milliseconds, rendered in the device time zone as month-day and
        // 24-hour time, so the year is never shown.
        long orderCalltime = orderList.get(position).getOrderCalltime();

        Date curDate = new Date(orderCalltime);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        String str = formatter.format(curDate);

        holder.tvTime.setText(str);
        holder.tvStartLocation.setText(orderList.get(position).getOrderStart());
        holder.tvEndLocation.setText(orderList.get(position).getOrderEnd());
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {

                    // The position is read when the tap happens rather than captured from
                    // onBindViewHolder, so it stays correct after rows shift without a rebind. The
                    // card, not the tapped accept button, is passed as the view.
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

    public static class MainBookOrderViewHolder extends RecyclerView.ViewHolder {
        public CardView cvCard;
        public TextView tvTime;
        public TextView tvStartLocation;
        public TextView tvEndLocation;
        public TextView tvStatus;
        public TextView tvDetail;
        public TextView tvAccept;

        public MainBookOrderViewHolder(View itemView) {
            super(itemView);

            cvCard = itemView.findViewById(R.id.cv_item_xrclv_home_book_order_time);
            tvTime = itemView.findViewById(R.id.tv_item_xrclv_home_book_order_time);
            tvStartLocation = itemView.findViewById(R.id.tv_item_xrclv_home_book_order_start_point);
            tvEndLocation = itemView.findViewById(R.id.tv_item_xrclv_home_book_order_end_point);
            tvAccept = itemView.findViewById(R.id.tv_item_xrclv_home_book_order_accept);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
