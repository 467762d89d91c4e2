package com.common.library.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.exam.zfgo360.Guide.R;

/**
 * A RecyclerView that comes with a layout manager, so callers need not set one. By default a
 * vertical list; XML attributes listOrientation (vertical|horizontal) and gridSpanCount (> 1 for
 * a grid) change it. setLayoutManager still replaces it.
 */
public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context) {
        this(context, null);
    }

    public PowerfulRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerfulRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PowerfulRecyclerView);
        int orientation = ta.getInt(R.styleable.PowerfulRecyclerView_listOrientation, LinearLayoutManager.VERTICAL);
        int spanCount = ta.getInt(R.styleable.PowerfulRecyclerView_gridSpanCount, 1);
        ta.recycle();
        if (getLayoutManager() == null) {
            if (spanCount > 1) {
                setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
            } else {
                setLayoutManager(new LinearLayoutManager(context, orientation, false));
            }
        }
    }
}
