/*
 * Gives a ListView the popup's CommListPopBean rows as checkable text rows. It reads the beans on
 * each getView, so ticking a bean and then notifying the adapter is enough to redraw its mark.
 */
package com.tt.travel_and_driver.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tt.travel_and_driver.base.bean.CommListPopBean;

import java.util.List;

/**
 * The rows of the list popup; in a multiple choice list each row shows its tick.
 */
public class CommListPopAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommListPopBean> items;
    private final boolean multiple;

    public CommListPopAdapter(Context context, List<CommListPopBean> items, boolean multiple) {
        this.context = context;
        this.items = items;
        this.multiple = multiple;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CommListPopBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; this works because multiple is final and every row
        // comes from the same layout.
        CheckedTextView row = convertView != null ? (CheckedTextView) convertView
                : (CheckedTextView) View.inflate(context, multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_checked, null);
        row.setText(items.get(position).getTitle());
        // In a single choice list the tick is always cleared, whatever the bean says.
        row.setChecked(multiple && items.get(position).isSelected());
        return row;
    }
}
