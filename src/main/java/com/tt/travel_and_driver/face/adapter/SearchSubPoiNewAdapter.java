/*
 * Feeds a list of SubPoiItem to an AdapterView, showing each item's sub name as the text of one
 * cell.
 */
package com.tt.travel_and_driver.face.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

/**
 * The parts of a place (gates, halls), one cell each in the address row's grid.
 */
public class SearchSubPoiNewAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * The list is held as given, not copied, so changes to it show once the owner calls
     * notifyDataSetChanged.
     */
    private final List<SubPoiItem> items;

    public SearchSubPoiNewAdapter(Context context, int layoutId, List<SubPoiItem> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubPoiItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. The root of layoutId must be a TextView, or this
        // cast throws ClassCastException.
        TextView cell = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false));
        cell.setText(items.get(position).getSubName());
        return cell;
    }
}
