package com.exam.zfgo360.Guide.module.jobs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.library.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of the job screens: subclasses give the row layout, fill a row through
 * CommonViewHolder and handle a tap on a row by its position in mBeans. A null list starts empty.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.CommonViewHolder> {
    protected Context mContext;
    protected List<T> mBeans;

    public BaseAdapter(Context context, List<T> beans) {
        this.mContext = context;
        this.mBeans = beans == null ? new ArrayList<T>() : beans;
    }

    public abstract int getItemLayoutID(int viewType);

    protected abstract void onItemClick(View itemView, int position);

    protected abstract void onBindDataToView(CommonViewHolder holder, T bean);

    /**
     * Appends the beans, or replaces the rows with them when isClear is true; null adds nothing.
     */
    public void addAll(List<T> beans, boolean isClear) {
        List<T> added = beans == null ? new ArrayList<T>() : new ArrayList<>(beans);
        if (isClear) {
            mBeans.clear();
        }
        mBeans.addAll(added);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        final CommonViewHolder holder = new CommonViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        onBindDataToView(holder, mBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Row holder that finds the row's views by id once and sets their text, tags or visibility.
     */
    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        public void setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setTags(int viewId, List<String> tags) {
            TagView tagView = getView(viewId);
            tagView.setTags(tags);
        }

        public void setLayoutIsShow(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
        }
    }
}
