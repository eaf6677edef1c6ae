/*
 * Lists carpool orders as cards in a RecyclerView, fed by notifyData and sized by getItemCount.
 * Each bound row shows the pickup window and whether the trip is chartered or how many pieces are
 * pooled. It also shows the first and last stops of the route. Tapping the card reports the row's
 * current position to an optional OnItemClickListener. notifyData only swaps the stored list, so
 * the caller triggers the refresh.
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
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainCarpoolOrderAdapter extends RecyclerView.Adapter<MainCarpoolOrderAdapter.MainCarpoolOrderViewHolder> {

    private Context context;
    private List<CarpoolOrderListBean.RecordsBean> orderList;

    public MainCarpoolOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as it is; rows update only after a notify call on the adapter.
     */
    public void notifyData(List<CarpoolOrderListBean.RecordsBean> list) {
        this.orderList = list;
    }

    @Override
    public MainCarpoolOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrclv_home_carpool_orders, parent, false);
        return new MainCarpoolOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainCarpoolOrderViewHolder holder, final int position) {

        Logger.e(orderList.size() + "======");

        if (orderList.size() <= 0) {
            return;
        }

        // Both bounds are epoch milliseconds in the device time zone. The start keeps its date but
        // the end is cut to hours and minutes, so the label reads like yyyy-MM-dd HH:mm-HH:mm and
        // an end on a later day shows no day of its own.
        long earliestTime = orderList.get(position).getEarliestTime();
        long latestTime = orderList.get(position).getLatestTime();

        Date earliestDate = new Date(earliestTime);
        Date latestDate = new Date(latestTime);
        SimpleDateFormat startFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat endFormatter = new SimpleDateFormat("HH:mm", Locale.CHINA);

        //拼车订单时间范围
        String startTime = startFormatter.format(earliestDate);
        String endTime = endFormatter.format(latestDate);
        holder.tvTime.setText(startTime + "-" + endTime);

        //是否包车信息
        if (orderList.get(position).getIsChartered() == 1) {
            //包车
            holder.tvDetail.setText("包车");
        } else {
            //拼几单
            int num = orderList.get(position).getFtPieceOrderlists().size();
            // Any chartered value other than 1 counts as pooled. With three entries in the piece
            // list this reads 已拼3单, and an empty list reads 已拼0单.
            holder.tvDetail.setText("已拼" + num + "单");
        }

        //上车地点
        holder.tvStartLocation.setText(orderList.get(position).getSiteIdList().get(0).getSiteName());

        //下车地点
        int stopIndex = orderList.get(position).getSiteIdList().size() - 1;//最后一个停靠站为下车点
        // The site list must be non-empty or get(0) throws. With three sites stopIndex is 2, and a
        // one-site list shows the same name at both ends.
        holder.tvEndLocation.setText(orderList.get(position).getSiteIdList().get(stopIndex).getSiteName());

        holder.cvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {

                    // Read at tap time so the index matches the row's current place in the list,
                    // not the one it had when bound.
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

    public static class MainCarpoolOrderViewHolder extends RecyclerView.ViewHolder {
        public CardView cvCard;
        public TextView tvTime;
        public TextView tvStartLocation;
        public TextView tvEndLocation;
        public TextView tvStatus;
        public TextView tvDetail;

        public MainCarpoolOrderViewHolder(View itemView) {
            super(itemView);

            cvCard = itemView.findViewById(R.id.cv_item_xrclv_home_carpool_order_time);
            tvTime = itemView.findViewById(R.id.tv_item_xrclv_home_carpool_order_time);
            tvDetail = itemView.findViewById(R.id.tv_item_xrclv_home_carpool_order_detail);
            tvStartLocation = itemView.findViewById(R.id.tv_item_xrclv_home_carpool_order_start_point);
            tvEndLocation = itemView.findViewById(R.id.tv_item_xrclv_home_carpool_order_end_point);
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
