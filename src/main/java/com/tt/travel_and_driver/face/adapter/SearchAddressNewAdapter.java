/*
 * Fills each list row with one AddressBean, highlighting the current search text within the
 * address, and shows that address's sub-POIs in a nested non-scrolling grid when there are any. A
 * tap on the row and a tap on a sub-POI both go to one optional listener. The row tap passes the
 * adapter position, and the grid tap passes the address and the chosen SubPoiItem. setSearchStr
 * only stores the text, so rows show the new highlight the next time convert runs for them.
 */
package com.tt.travel_and_driver.face.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and_driver.base.utils.CollectionUtil;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.base.utils.TextUtil;
import com.tt.travel_and_driver.base.widget.NoScrollGridView;
import com.tt.travel_and_driver.face.bean.AddressBean;

import java.util.List;

/**
 * 搜索地址  adapter
 */
public class SearchAddressNewAdapter extends CommonAdapter<AddressBean> {
    /**
     * Null or empty means addresses are shown without highlighting.
     */
    private String mSearchStr;

    public SearchAddressNewAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Replaced each time a row with sub-POIs is bound, so it only refers to the grid adapter of
     * the most recently bound such row.
     */
    private SearchSubPoiNewAdapter mSearchSubPoiAdapter;

    private onSubPoiItemClickListener mSearchSubPoiListener;

    @Override
    protected void convert(ViewHolder holder, final AddressBean addressBean, final int position) {
        TextView tv_search_address = holder.getView(R.id.tv_search_address);
        TextView tv_search_address_line = holder.getView(R.id.tv_search_address_line);
        TextView tv_search_address_line_detail = holder.getView(R.id.tv_search_address_line_detail);
        NoScrollGridView nsg_search_address = holder.getView(R.id.nsg_search_address);
        ViewGroup rl_search_address_main = holder.getView(R.id.rl_search_address_main);
        // Both are hidden first because holders are reused; a row that once had sub-POIs would
        // otherwise keep showing its grid. The detail line is never made visible again in this
        // adapter.
        nsg_search_address.setVisibility(View.GONE);
        tv_search_address_line_detail.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(mSearchStr)) {
            TextUtil.setHighLight(tv_search_address, mSearchStr, addressBean.getAddress(), mContext.getResources().getColor(R.color.blue));
        } else {
            tv_search_address.setText(addressBean.getAddress());
        }
        tv_search_address_line.setText(addressBean.getSubaddress());
        if (CollectionUtil.isNotEmpty(addressBean.getSubPoiItems())) {
            mSearchSubPoiAdapter = new SearchSubPoiNewAdapter(mContext, R.layout.item_search_subpoi_new, addressBean.getSubPoiItems());
            nsg_search_address.setAdapter(mSearchSubPoiAdapter);
            nsg_search_address.setVisibility(View.VISIBLE);
            // This listener's position shadows the row position and indexes the address's sub-POI
            // list, so a tap on the third grid cell passes getSubPoiItems().get(2).
            nsg_search_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mSearchSubPoiListener != null) {
                        Logger.e("position是" + position);
                        mSearchSubPoiListener.onSubPoiItemClick(addressBean, addressBean.getSubPoiItems().get(position));
                    }
                }
            });
        }
        // The row position is captured when the row is bound, but the listener is checked at click
        // time, so setting it after binding still takes effect.
        rl_search_address_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchSubPoiListener != null) {
                    mSearchSubPoiListener.onAddressItemClick(position);
                }
            }
        });
    }

    public void setSearchStr(String mSearchStr) {
        this.mSearchStr = mSearchStr;
    }

    public interface onSubPoiItemClickListener {
        void onAddressItemClick(int position);

        void onSubPoiItemClick(AddressBean addressBean, SubPoiItem subPoiItem);
    }

    public void setOnSubPoiItemClickListener(onSubPoiItemClickListener searchSubPoiListener) {
        mSearchSubPoiListener = searchSubPoiListener;
    }
}
