/*
 * A click listener that forwards the clicked view together with a position and holder fixed at
 * construction to an OnClickWithPositionListener. Clicks made before a callback is set, or after
 * it is set to null, are dropped.
 */
package com.exam.zfgo360.Guide.base.adapter;

import android.view.View;

public class ListenerWithPosition implements View.OnClickListener {
    private int mPosition;
    private OnClickWithPositionListener mOnClickListener;
    /**
     * Kept as Object and passed through unchanged; the callback's type parameter decides how the
     * receiver treats it.
     */
    private Object mHolder;

    public ListenerWithPosition(int position, Object holder) {
        this.mPosition = position;
        this.mHolder = holder;
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view, mPosition, mHolder);
        }
    }

    public void setOnClickListener(OnClickWithPositionListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * item或item内子View的点击回调，带有位置和对应的holder。
     */
    public interface OnClickWithPositionListener<T> {
        void onClick(View view, int position, T holder);
    }
}
