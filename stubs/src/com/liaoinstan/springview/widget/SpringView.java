// Stand-in written for this project for the library com.liaoinstan.springview, which is not served.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Wraps one content view declared in XML. Dragging down while the content is at its top pulls
 * the header into view; letting go past the header's height calls OnFreshListener.onRefresh()
 * and keeps the header shown until onFinishFreshAndLoad(). Dragging up at the bottom does the
 * same with the footer and onLoadmore(). Until the caller sets its own header or footer, a
 * DefaultHeader and a DefaultFooter stand in, so both directions pull on every SpringView.
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private DefaultHeader header;
    private DefaultFooter footer;
    private OnFreshListener listener;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** True while the current drag pulls the header down, false while it pulls the footer up. */
    private boolean pullingDown;
    private int state = IDLE;
    /** Vertical shift of the content: positive shows the header, negative the footer. */
    private float offset;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeader(new DefaultHeader(context));
        setFooter(new DefaultFooter(context));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP));
        }
        applyOffset();
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        applyOffset();
    }

    /** Ends a refresh or load-more: the header or footer slides back out of view. */
    public void onFinishFreshAndLoad() {
        state = IDLE;
        animateTo(0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void applyOffset() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset - header.getHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setTranslationY(offset + footer.getHeight());
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            applyOffset();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    /**
     * Whether the view, or a scrolling view inside it, can still scroll in the direction. A list or
     * scroll view answers for itself: the views in its rows are not asked.
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView
                || view instanceof AbsListView || view instanceof ScrollView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag when the finger has moved past the slop in a direction that can be pulled. */
    private void tryStartDrag(float y) {
        if (state != IDLE) {
            return;
        }
        float dy = y - downY;
        View content = getContent();
        if (dy > touchSlop && header != null && !canScroll(content, -1)) {
            pullingDown = true;
        } else if (dy < -touchSlop && footer != null && !canScroll(content, 1)) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        lastY = y;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(y);
                    if (!dragging) {
                        return true;
                    }
                }
                // Half of the finger's movement, so the pull feels stretched.
                offset += (y - lastY) / 2;
                lastY = y;
                float limit = getHeight() / 2f;
                if (pullingDown) {
                    offset = Math.max(0, Math.min(offset, limit));
                    header.showPulling(offset >= header.getHeight());
                } else {
                    offset = Math.min(0, Math.max(offset, -limit));
                    footer.showPulling(-offset >= footer.getHeight());
                }
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (pullingDown && header.getHeight() > 0 && offset >= header.getHeight()
                && listener != null) {
            state = REFRESHING;
            header.showRefreshing();
            animateTo(header.getHeight());
            listener.onRefresh();
        } else if (!pullingDown && footer.getHeight() > 0 && -offset >= footer.getHeight()
                && listener != null) {
            state = LOADING;
            footer.showLoading();
            animateTo(-footer.getHeight());
            listener.onLoadmore();
        } else {
            animateTo(0);
        }
    }
}
