package com.common.library.widget.PagingScrollHelper;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView of page-wide items move one page at a time: a fling goes to the
 * next or previous page, a slow drag snaps to the nearest page. The listener is told when a new
 * page has settled.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /** Page at the start of the current drag. */
    private int mStartPage = 0;
    /** Page last reported to the listener. */
    private int mLastPage = 0;
    private boolean mDragged = false;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (velocityX == 0 || getPageWidth() == 0) {
                    return false;
                }
                mDragged = false;
                scrollToPage(velocityX > 0 ? mStartPage + 1 : mStartPage - 1);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mStartPage = getCurrentPage();
                    mDragged = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle();
                }
            }
        });
        updateLayoutManger();
    }

    /**
     * To be called after the RecyclerView gets a new layout manager, which starts at page 0.
     */
    public void updateLayoutManger() {
        mStartPage = 0;
        mLastPage = 0;
        mDragged = false;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void smoothScrollNext() {
        scrollToPage(getCurrentPage() + 1);
    }

    public void smoothScrollPre() {
        scrollToPage(getCurrentPage() - 1);
    }

    public void smoothScrollToPosition(int position) {
        scrollToPage(position);
    }

    private void onScrollIdle() {
        int width = getPageWidth();
        if (width == 0) {
            return;
        }
        int offset = mRecyclerView.computeHorizontalScrollOffset();
        int page = getCurrentPage();
        if (mDragged) {
            // A drag moves at most one page from where it started.
            page = Math.max(mStartPage - 1, Math.min(mStartPage + 1, page));
            mDragged = false;
        }
        int target = page * width;
        if (target != offset) {
            scrollToPage(page);
        } else if (page != mLastPage) {
            mLastPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page, offset);
            }
        }
    }

    private void scrollToPage(int page) {
        int width = getPageWidth();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (width == 0 || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(adapter.getItemCount() - 1, page));
        int dx = page * width - mRecyclerView.computeHorizontalScrollOffset();
        if (dx != 0) {
            mRecyclerView.smoothScrollBy(dx, 0);
        } else {
            onScrollIdle();
        }
    }

    private int getCurrentPage() {
        int width = getPageWidth();
        if (width == 0) {
            return 0;
        }
        return Math.round(mRecyclerView.computeHorizontalScrollOffset() / (float) width);
    }

    /**
     * Width of one page: an item's width with its decorations, or the RecyclerView's width
     * before any item is laid out.
     */
    private int getPageWidth() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            return layoutManager.getDecoratedMeasuredWidth(layoutManager.getChildAt(0));
        }
        return mRecyclerView.getWidth();
    }

    public interface onPageChangeListener {
        void onPageChange(int index, int offsetX);
    }
}
