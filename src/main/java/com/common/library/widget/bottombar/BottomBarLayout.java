package com.common.library.widget.bottombar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal tab bar made of the {@link BottomBarItem} children declared in XML. Tapping an item
 * switches the bound ViewPager; pager changes update the items. The listener is called for every
 * selection, including a tap on the item already selected.
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private List<BottomBarItem> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentItem = 0;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final BottomBarItem item = (BottomBarItem) child;
                final int position = mItems.size();
                mItems.add(item);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == mCurrentItem) {
                            if (mOnItemSelectedListener != null) {
                                mOnItemSelectedListener.onItemSelected(item, mCurrentItem, position);
                            }
                        } else {
                            setCurrentItem(position);
                        }
                    }
                });
            }
        }
        updateStatus();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentItem = viewPager.getCurrentItem();
        updateStatus();
    }

    /**
     * Selects the item; with a ViewPager bound the pager moves and reports back through
     * onPageSelected.
     */
    public void setCurrentItem(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        } else {
            onPageSelected(position);
        }
    }

    public BottomBarItem getBottomItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Marks the item at position as selected and calls the listener, unless it already is the
     * current item.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == mCurrentItem) {
            return;
        }
        int previous = mCurrentItem;
        mCurrentItem = position;
        updateStatus();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateStatus() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setStatus(i == mCurrentItem);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
