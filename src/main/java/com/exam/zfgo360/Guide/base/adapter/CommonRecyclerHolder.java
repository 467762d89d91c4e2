/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so each id is looked up
 * with findViewById only until a non-null view is cached. The text and click helpers return the
 * holder so calls can be chained. The public position field is copied when setOnClickListener
 * builds its listener, so it must be set before clicks are bound.
 */
package com.exam.zfgo360.Guide.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    public View mConvertView;
    public int position;

    public CommonRecyclerHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException at the caller's
     * assignment; an id with no view stores null, and the lookup is repeated each time.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonRecyclerHolder setTextViewText(int viewId, String text) {
        TextView tv = getView(viewId);
        // Null or empty text becomes a single space rather than being passed through.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else {
            tv.setText(" ");
        }
        return this;
    }

    /**
     * 给指定的子View设置点击事件，回调中带有当前holder的position和holder本身。
     */
    public CommonRecyclerHolder setOnClickListener(ListenerWithPosition.OnClickWithPositionListener listener, int... ids) {

        // One listener per call is shared by all given ids, and it freezes the current position
        // and this holder; later changes to position reach clicks only after this method is called
        // again.
        ListenerWithPosition listenerWithPosition = new ListenerWithPosition(this.position, this);
        listenerWithPosition.setOnClickListener(listener);
        for (int id : ids) {
            getView(id).setOnClickListener(listenerWithPosition);
        }
        return this;
    }

}
