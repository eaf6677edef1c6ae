/*
 * Binds a list to RecyclerView rows that all use mLayoutId. Each row is inflated into the shared
 * ViewHolder, and onBindViewHolder hands the row, its item and its position to the subclass's
 * convert().
 */
package com.tt.travel_and_driver.base.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.travel_and_driver.base.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A list of one row layout; subclasses fill each row in convert().
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so it gets the parent's layout
        // params and RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; onBindViewHolder is only called for positions below this
        // count.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
