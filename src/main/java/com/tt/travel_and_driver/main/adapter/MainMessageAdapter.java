/*
 * Shows the message list as cards in a RecyclerView. notifyData stores the list, and getItemCount
 * reports its size, or zero while it is null. Each bound row shows the title, push time and
 * content. Tapping a card passes the row's current position, read when the tap happens, to an
 * optional OnItemClickListener.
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
import com.tt.travel_and_driver.main.bean.MessageListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainMessageAdapter extends RecyclerView.Adapter<MainMessageAdapter.MainMessageViewHolder> {

    private Context context;
    /**
     * Null until notifyData runs.
     */
    private List<MessageListBean.ListBean> list;

    public MainMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list only; the caller must notify the adapter before the rows reflect it.
     */
    public void notifyData(List<MessageListBean.ListBean> _list) {
        this.list = _list;
    }

    @Override
    public MainMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xrclv_main_message_list, parent, false);
        return new MainMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainMessageViewHolder holder, final int position) {

        // Binding happens only for positions below getItemCount, so the list is non-null here and
        // position is in range.
        Logger.e(list.size() + "======");

        holder.tvTitle.setText(list.get(position).getMessageTitle());

        // Push time is epoch milliseconds, formatted in the device time zone as month-day and
        // 24-hour time without a year.
        long date = list.get(position).getPushTime();
        Date curDate = new Date(date);

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        String str = formatter.format(curDate);

        holder.tvTime.setText(str);
        holder.tvContent.setText(list.get(position).getMessageContent());

        holder.cvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {

                    // Taken at tap time so inserts or removals that shift the row after binding
                    // still give its current index.
                    int layoutPosition = holder.getLayoutPosition();

                    onItemClickListener.onItemClick(holder.cvCard, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        if (list == null) {
            return 0;
        }

        return list.size();
    }

    public static class MainMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvTitle;
        public TextView tvContent;
        public CardView cvCard;

        public MainMessageViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_item_rv_main_message_time);
            tvTitle = itemView.findViewById(R.id.tv_item_rv_main_message_title);
            tvContent = itemView.findViewById(R.id.tv_item_rv_main_message_content);
            cvCard = itemView.findViewById(R.id.cv_item_rv_main_message);
        }
    }

    /**
     * Optional; while unset, card taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
