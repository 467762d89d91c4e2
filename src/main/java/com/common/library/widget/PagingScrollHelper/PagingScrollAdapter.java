/*
 * Generic RecyclerView adapter that inflates one layout for every row and passes each bound row's
 * item, position and list size to the subclass's displayContents. The nested holder caches child
 * views by id, so subclasses can chain setText, SetVisible and click setters. The list given to
 * the constructor is kept and refilled in place by setData.
 */
package com.common.library.widget.PagingScrollHelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 一个通用的Adapter类
 */
public abstract class PagingScrollAdapter<T> extends RecyclerView.Adapter<PagingScrollAdapter.CustomViewHolderHelper> {
    private Context mContext;
    protected int mLayoutResId;
    private List<T> mdata;

    /**
     * The list reference is stored as is, so later setData calls clear and refill the caller's own
     * list.
     */
    public PagingScrollAdapter(Context context, int layoutResId, List<T> t) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mdata = t;
    }

    public void setData(List<T> t){
        // Passing the adapter's own list returns early, because clear() would otherwise empty it
        // before addAll() reads it.
        if (t == mdata) {
            return;
        }
        mdata.clear();
        mdata.addAll(t);
    }

    @Override
    public CustomViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // parent still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new CustomViewHolderHelper(itemView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolderHelper holder, int position) {
        // The tag holds the position at bind time, e.g. row 3 gets tag 3.
        holder.itemView.setTag(position);
        holder.itemView.setFocusable(true);
        // Each bind requests focus, so the row bound last ends up focused.
        holder.itemView.requestFocus();
        displayContents(holder, mdata.get(position),position,mdata.size());
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public static class CustomViewHolderHelper extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<View>();

        public CustomViewHolderHelper(View v) {
            super(v);
        }

        /**
         * A cache miss falls back to findViewById and stores the result, even null; the unchecked
         * cast fails only where the caller assigns it.
         */
        private <T extends View> T converToViewFromId(int viewID) {
            View view = views.get(viewID);
            if (null == view) {
                view = itemView.findViewById(viewID);
            }
            views.put(viewID, view);
            return (T) view;
        }

        public CustomViewHolderHelper setText(int viewId, String value) {
            TextView view = converToViewFromId(viewId);
            // A null or empty value clears the text instead of leaving the old one.
            if (TextUtils.isEmpty(value)) {
                view.setText("");
            } else {
                view.setText(value);
            }
            return this;
        }

        public CustomViewHolderHelper SetVisible(int viewId, boolean value){
            View view = converToViewFromId(viewId);
            if (value)
            {
                view.setVisibility(View.VISIBLE);
            }else{
                // GONE, not INVISIBLE, so the hidden view takes no layout space.
                view.setVisibility(View.GONE);
            }
            return this;
        }

        public CustomViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
            View view = converToViewFromId(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        public View getView(int viewId){
            return converToViewFromId(viewId);
        }
    }

    /**
     * Called from onBindViewHolder with the item at position and the current list size.
     */
    protected abstract void displayContents(CustomViewHolderHelper helper, T t,int position,int list_count);

    public interface OnItemClickListener {
        public void onItemClickListener();
    }

}
