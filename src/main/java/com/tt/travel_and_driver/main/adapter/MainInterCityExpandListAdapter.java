/*
 * Drives a two-level ExpandableListView of intercity trips. Each group is a trip record with
 * start, end and planned departure, and its children are the orders inside it. notifyData replaces
 * the backing list, and the framework then asks for counts and builds group and child views. Those
 * views are reused through a tag-held ViewHolder that caches child lookups. Taps on a child's card
 * go to the ExpandListAdapterCallBack given at construction, together with the whole list and both
 * positions, since children themselves are not selectable.
 */
package com.tt.travel_and_driver.main.adapter;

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
import com.tt.travel_and_driver.common.constant.InterCityTripOrderStatus;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.callback.ExpandListAdapterCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainInterCityExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<InterCityListBean.RecordsBean> list;

    /**
     * 接口实例
     */
    private ExpandListAdapterCallBack callBack;

    public MainInterCityExpandListAdapter(Context context, ExpandListAdapterCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // The inflater is fetched once here and reused for every group and child view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only replaces the reference; the owner calls notifyDataSetChanged or similar so the list
     * redraws.
     */
    public void notifyData(List<InterCityListBean.RecordsBean> _list) {
        this.list = _list;
    }

    /**
     * 获取父项数量
     */
    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 获取子项数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-null list is assumed to hold records whose child lists are non-null; an empty
        // child list yields zero children for that group.
        return list != null ? list.get(groupPosition).getList().size() : 0;
    }

    /**
     * 获取具体的父项
     */
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    /**
     * 获取具体的子项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    /**
     * 获取父项ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions and hasStableIds reports false, so the view keeps no identity
        // for rows across data changes.
        return groupPosition;
    }

    /**
     * 获取子项ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 获取是否包含唯一标识item的ID
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取父项视图信息
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MainInterCityExpandListAdapter.ViewHolder viewHolder;
        // A fresh view gets a holder stored in its tag; a recycled one hands that holder back, so
        // lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exlv_parent_view, parent, false);
            viewHolder = new MainInterCityExpandListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MainInterCityExpandListAdapter.ViewHolder) convertView.getTag();
        }

        TextView startPoint = (TextView) viewHolder.getView(R.id.tv_item_exlv_parent_start_point);
        TextView endPoint = (TextView) viewHolder.getView(R.id.tv_item_exlv_parent_end_point);
        TextView pieceNum = (TextView) viewHolder.getView(R.id.tv_item_exlv_parent_piece_num);
        TextView time = (TextView) viewHolder.getView(R.id.tv_item_exlv_parent_time);
        ImageView icon = (ImageView) viewHolder.getView(R.id.iv_item_exlv_parent_icon);

        //扩展按钮状态识别
        if (isExpanded) {
            //展开箭头
            icon.setImageResource(R.mipmap.icon_exlv_parent_shrink);
        } else {
            //关闭箭头
            icon.setImageResource(R.mipmap.icon_exlv_parent_open);
        }

        // Names and times are set only when the list has entries, while the arrow above is set
        // regardless. The order count is the child list size, so two children read 2个未完成订单, and
        // the departure time goes through DateUtils.getDateTime.
        if (list.size() > 0) {
            startPoint.setText(list.get(groupPosition).getStartName());
            endPoint.setText(list.get(groupPosition).getEndName());

            pieceNum.setText(list.get(groupPosition).getList().size() + "个未完成订单");
            time.setText("城际发车时间：" + DateUtils.getDateTime(list.get(groupPosition).getPlanStartTime()));
        }

        return convertView;
    }

    /**
     * 获取子项视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MainInterCityExpandListAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exlv_child_view, parent, false);
            viewHolder = new MainInterCityExpandListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MainInterCityExpandListAdapter.ViewHolder) convertView.getTag();
        }

        CardView cvTime = (CardView) viewHolder.getView(R.id.cv_item_exlv_child_time);
        TextView startPoint = (TextView) viewHolder.getView(R.id.tv_item_exlv_child_start_point);
        TextView endPoint = (TextView) viewHolder.getView(R.id.tv_item_exlv_child_end_point);
        TextView orderStatus = (TextView) viewHolder.getView(R.id.tv_item_exlv_child_status);
        TextView price = (TextView) viewHolder.getView(R.id.tv_item_exlv_child_price);

        // Fields are filled only when the group has any children. The status number is turned into
        // text by InterCityTripOrderStatus, and the amount is shown after a ¥ sign.
        if (list.get(groupPosition).getList().size() > 0) {
            startPoint.setText(list.get(groupPosition).getList().get(childPosition).getStartName());
            endPoint.setText(list.get(groupPosition).getList().get(childPosition).getEndName());
            startPoint.setText(list.get(groupPosition).getList().get(childPosition).getStartName());

            int status = list.get(groupPosition).getList().get(childPosition).getOrderStatus();
            orderStatus.setText(InterCityTripOrderStatus.getInterCityOrderStatus(status));

            price.setText("¥" + list.get(groupPosition).getList().get(childPosition).getOrderAmount());

            Logger.e("orderStatus======" + status);

            // The listener is replaced on every call, so a recycled card reports the group and
            // child it currently shows rather than those from an earlier bind.
            cvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.cvClick(v, list, groupPosition, childPosition);
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own child clicks off; taps reach the caller only
        // through the card listener above.
        return false;
    }

    /**
     * Per-row holder that looks each child view up once and keeps it in a map keyed by resource
     * id.
     */
    private static class ViewHolder {
        /**
         * 持有视图引用
         */
        private View itemView;

        /**
         * 缓存子控件View
         */
        private Map<Integer, View> cacheViews;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            this.cacheViews = new HashMap<>();
        }

        public View getView(int id) {

            View cacheView = null;

            // containsKey is checked rather than a null result, so an id the layout lacks is
            // stored as null once and not searched for again.
            if (cacheViews.containsKey(id)) {
                cacheView = cacheViews.get(id);
            } else {
                cacheView = itemView.findViewById(id);
                cacheViews.put(id, cacheView);
            }

            return cacheView;
        }
    }
}
