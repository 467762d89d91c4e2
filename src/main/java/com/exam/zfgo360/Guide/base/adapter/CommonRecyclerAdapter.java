/*
 * Single-layout RecyclerView adapter: onCreateViewHolder inflates layoutId into a
 * CommonRecyclerHolder, and onBindViewHolder stores the position on it and passes the row's item
 * to convert. setData and addData change mData and refresh every row.
 */
package com.exam.zfgo360.Guide.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one layout per row; subclasses fill a row in convert. A null
 * list starts empty. The holder's position is set before convert, for its click listeners.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // A non-null list is used as is, not copied, so setData and addData change the caller's
        // list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonRecyclerHolder holder, T item);

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new CommonRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerHolder holder, int position) {
        holder.position = position;
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        // clear() would empty the held list before addAll could copy it back, so the same list is
        // only refreshed.
        if (data == mData) {
            notifyDataSetChanged();
            return;
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // A full refresh runs even when data is null.
        notifyDataSetChanged();
    }
}
