/*
 * Feeds an expandable list in which each group is a route record and its children are the member
 * orders inside that record. The host passes its own list through notifyData and then calls
 * notifyDataSetChanged, so group and child counts are read live from that shared list. Rows reuse
 * convert views through a private holder that caches looked-up child views. A tap on a child's
 * time card goes back through the callback with the list and both positions.
 */
package com.tt.travel_and_driver.intercity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.callback.ExpandListAdapterCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterCityListExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    //父控件集合
    private List<InterCityListBean.RecordsBean> list;
    private ExpandListAdapterCallBack callBack;


    public InterCityListExpandListAdapter(Context context, ExpandListAdapterCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the reference without copying it, so later changes to the caller's list appear after
     * notifyDataSetChanged. Until this is called, the null list makes the adapter report zero
     * groups.
     */
    public void notifyData(List<InterCityListBean.RecordsBean> list) {
        this.list = list;
    }

    /**
     * 获取一级标签总数
     */
    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 获取一级标签下二级标签的总数
     *
     * @param groupPosition 一级标签的位置
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Once the list is set, each record's inner order list must be non-null, because its size
        // is read directly.
        return list != null ? list.get(groupPosition).getList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id follows the position
        // rather than the record.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated without attaching it to the parent and is tagged with a fresh
        // holder; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exlv_parent_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextView startPoint = (TextView) holder.getView(R.id.tv_item_exlv_parent_start_point);
        TextView endPoint = (TextView) holder.getView(R.id.tv_item_exlv_parent_end_point);
        TextView pieceNum = (TextView) holder.getView(R.id.tv_item_exlv_parent_piece_num);
        TextView time = (TextView) holder.getView(R.id.tv_item_exlv_parent_time);
        ImageView icon = (ImageView) holder.getView(R.id.iv_item_exlv_parent_icon);
        //设置是否展开
        if (isExpanded) {
            icon.setImageResource(R.mipmap.icon_exlv_parent_shrink);
        } else {
            icon.setImageResource(R.mipmap.icon_exlv_parent_open);
        }

        // Text is bound only for a non-empty list. The count label comes from the size of the
        // group's order list, so 3 orders give "3个订单", and the time is the planned start formatted
        // by DateUtils.getDateTime.
        if (list.size() > 0) {
            //设置标签内容
            startPoint.setText(list.get(groupPosition).getStartName());
            endPoint.setText(list.get(groupPosition).getEndName());
            pieceNum.setText(list.get(groupPosition).getList().size() + "个订单");
            time.setText("城际发车时间：" + DateUtils.getDateTime(list.get(groupPosition).getPlanStartTime()));
        }
        return convertView;
    }

    //获取展示二级标签
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_inter_city_exlv_child_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardView timeCard = (CardView) holder.getView(R.id.cv_item_exlv_child_time);
        TextView startPoint = (TextView) holder.getView(R.id.tv_item_exlv_child_start_point);
        TextView endPoint = (TextView) holder.getView(R.id.tv_item_exlv_child_end_point);
        TextView number = (TextView) holder.getView(R.id.tv_item_exlv_child_number);
        TextView price = (TextView) holder.getView(R.id.tv_item_exlv_child_price);
        // Text and the click listener are set only when the group has orders. A new listener is
        // attached on every bind so that a recycled card reports the positions of the row it now
        // shows.
        if (list.get(groupPosition).getList().size() > 0) {
            startPoint.setText(list.get(groupPosition).getList().get(childPosition).getStartName());
            endPoint.setText(list.get(groupPosition).getList().get(childPosition).getEndName());
            startPoint.setText(list.get(groupPosition).getList().get(childPosition).getStartName());
            int status = list.get(groupPosition).getList().get(childPosition).getOrderStatus();
            number.setText("乘车人数："+list.get(groupPosition).getList().get(childPosition).getMemberNum()+"人");
            price.setText("¥" + list.get(groupPosition).getList().get(childPosition).getOrderAmount());
            Logger.e("======" + status);
            timeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the whole record list plus both positions and looks up
                    // the order itself.
                    callBack.cvClick(v, list, groupPosition, childPosition);
                }
            });
        }

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list's own child click handling is not used
        // and child taps arrive only through the card listener.
        return false;
    }


    /**
     * Per-row cache of child views keyed by view id, created once per inflated row and kept in the
     * row's tag.
     */
    private static class ViewHolder {
        private View itemView;
        private Map<Integer, View> cacheViews;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            cacheViews = new HashMap<>();
        }

        public View getView(int id) {
            View view;
            // The first lookup of an id calls findViewById and stores the result, even a null one,
            // so later binds of the same row skip the tree search.
            if (cacheViews.containsKey(id)) {
                view = cacheViews.get(id);
            } else {
                view = itemView.findViewById(id);
                cacheViews.put(id, view);
            }
            return view;
        }

    }
}
