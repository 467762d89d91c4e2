package com.common.library.widget.stateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.exam.zfgo360.Guide.R;

/**
 * Loading / empty / retry screens laid over a content container. {@link #inject(ViewGroup)}
 * attaches one to a container; the show methods switch between the state views (inflated on first
 * use from base_loading, base_empty and base_retry) and the content.
 */
public class StateView extends FrameLayout {

    public static final int EMPTY = 0;
    public static final int RETRY = 1;
    public static final int LOADING = 2;

    private View mEmptyView;
    private View mRetryView;
    private View mLoadingView;

    /** Scroll view the state view was put inside: it takes its visible height and stops its scrolling. */
    private View mViewport;

    private OnInflateListener mOnInflateListener;
    private OnRetryClickListener mOnRetryClickListener;
    private OnEmptyClickListener mOnEmptyClickListener;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public static StateView inject(ViewGroup parent) {
        return inject(parent, false);
    }

    /**
     * Attaches a state view covering parent. A FrameLayout-like parent gets it as a top child. A
     * LinearLayout or scroll view is wrapped, with the state view, in a new FrameLayout in its own
     * parent. Without a parent (a fragment root not attached yet) the state view goes inside it: as
     * the first child of a LinearLayout, where it takes the whole space and pushes the content out
     * of sight, or, for a scroll view, into its content at the top with the scroll view's height
     * while scrolling is blocked. hasActionBar leaves an action bar's height at the top uncovered.
     */
    public static StateView inject(ViewGroup parent, boolean hasActionBar) {
        final StateView stateView = new StateView(parent.getContext());
        if (hasActionBar) {
            TypedArray ta = parent.getContext().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            stateView.setPadding(0, ta.getDimensionPixelSize(0, 0), 0, 0);
            ta.recycle();
        }
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean scrolling = parent instanceof ScrollView || parent instanceof NestedScrollView;
        if (!scrolling && !(parent instanceof LinearLayout)) {
            parent.addView(stateView, matchParent);
        } else if (parent.getParent() instanceof ViewGroup) {
            ViewGroup grandParent = (ViewGroup) parent.getParent();
            int index = grandParent.indexOfChild(parent);
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            grandParent.removeViewAt(index);
            FrameLayout wrapper = new FrameLayout(parent.getContext());
            wrapper.addView(parent, matchParent);
            wrapper.addView(stateView, matchParent);
            grandParent.addView(wrapper, index, params);
        } else {
            ViewGroup container = parent;
            if (scrolling) {
                container = (ViewGroup) parent.getChildAt(0);
                stateView.mViewport = parent;
                parent.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return stateView.getVisibility() == VISIBLE;
                    }
                });
                // The state view's height follows the scroll view's, known only after its layout.
                parent.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (bottom - top != oldBottom - oldTop) {
                            stateView.requestLayout();
                        }
                    }
                });
            }
            if (container instanceof LinearLayout) {
                container.addView(stateView, 0, matchParent);
            } else {
                container.addView(stateView, matchParent);
            }
        }
        return stateView;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showRetry() {
        show(RETRY);
    }

    public void showLoading() {
        show(LOADING);
    }

    private void show(int viewType) {
        if (mEmptyView == null && viewType == EMPTY) {
            mEmptyView = inflate(R.layout.base_empty, viewType);
            mEmptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEmptyClickListener != null) {
                        mOnEmptyClickListener.onEmptyClick();
                    }
                }
            });
        } else if (mRetryView == null && viewType == RETRY) {
            mRetryView = inflate(R.layout.base_retry, viewType);
            mRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRetryClickListener != null) {
                        mOnRetryClickListener.onRetryClick();
                    }
                }
            });
        } else if (mLoadingView == null && viewType == LOADING) {
            mLoadingView = inflate(R.layout.base_loading, viewType);
        } else if (viewType == RETRY && mOnInflateListener != null) {
            // The retry view inflated for an earlier error gets this error's message and icon.
            mOnInflateListener.onInflate(viewType, mRetryView);
        }
        setChildVisible(mEmptyView, viewType == EMPTY);
        setChildVisible(mRetryView, viewType == RETRY);
        setChildVisible(mLoadingView, viewType == LOADING);
        setVisibility(VISIBLE);
        if (mViewport != null) {
            mViewport.scrollTo(0, 0);
        }
    }

    private View inflate(int layoutId, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        if (mOnInflateListener != null) {
            mOnInflateListener.onInflate(viewType, view);
        }
        return view;
    }

    private void setChildVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mViewport != null && mViewport.getHeight() > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mViewport.getHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        mOnInflateListener = listener;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        mOnEmptyClickListener = listener;
    }

    public interface OnInflateListener {
        void onInflate(int viewType, View view);
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }
}
