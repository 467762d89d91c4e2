/*
 * Lays out tag TextViews left to right, wrapping onto new lines, or keeps them to one line
 * followed by a "..." child. setTags rebuilds the children as one TextView per string plus the
 * shared mMoreView at the end, so the tags sit at indices 0 to mTagCount-1. onMeasure works out
 * every child's position into mLefts and mTops, and onLayout only applies them, so layout needs a
 * measure pass first. updateClickListeners redoes the click wiring whenever the children or the
 * listener change.
 */
package com.common.library.widget.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;

import java.util.List;

/**
 * Shows strings as small outlined tags that wrap onto several lines. In single-line mode only the
 * tags fitting the first line are shown, followed by a "..." tag when some are cut off.
 * With a tag click listener set, a tag click reports its position, and the "..." tag reports -1.
 */
public class TagView extends ViewGroup {

    /**
     * Shared "..." child, added back after each setTags; it gets a position only when single-line
     * mode cuts tags off.
     */
    private TextView mMoreView;
    /**
     * Number of tag children ahead of mMoreView; onMeasure treats the children at lower indices as
     * tags.
     */
    private int mTagCount = 0;
    private boolean mSingleLine = false;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Gap in pixels between tags on a line and between lines.
     */
    private int mSpacing;
    /** Left/top of each child computed in onMeasure; a left of -1 means the child is not shown. */
    private int[] mLefts = new int[0];
    private int[] mTops = new int[0];

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(5);
        mMoreView = createTag("...");
        addView(mMoreView);
    }

    public void setTags(List<String> tags) {
        // This also drops mMoreView, which is added back last so that each tag's child index
        // equals its list position.
        removeAllViews();
        mTagCount = tags.size();
        for (String tag : tags) {
            addView(createTag(tag));
        }
        addView(mMoreView);
        updateClickListeners();
    }

    public void singleLine(boolean singleLine) {
        mSingleLine = singleLine;
        // Only the positions change, so a new measure pass is requested.
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        updateClickListeners();
    }

    /**
     * Tags get click listeners only when a tag listener is set, so that otherwise a click goes to
     * this view or its parent.
     */
    private void updateClickListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mOnTagClickListener == null) {
                child.setOnClickListener(null);
                child.setClickable(false);
            } else {
                // Tag children sit at their list index, so i is the list position; mMoreView
                // reports -1.
                final int position = child == mMoreView ? -1 : i;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnTagClickListener.onTagClick(position);
                    }
                });
            }
        }
    }

    private TextView createTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int color = getResources().getColor(R.color.color_primary);
        tag.setTextColor(color);
        tag.setSingleLine(true);
        tag.setPadding(dp(5), dp(1), dp(5), dp(1));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(2));
        background.setStroke(dp(1), color);
        tag.setBackground(background);
        return tag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit; otherwise a line may reach the width minus the
        // right padding.
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int count = getChildCount();
        mLefts = new int[count];
        mTops = new int[count];
        int allTagsRight = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Measured with no limit, so each tag keeps its full single-line width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Every child starts hidden; only children given a position below are laid out.
            mLefts[i] = -1;
            if (i < mTagCount) {
                // Width all tags would take on one line, used only to decide whether single-line
                // mode must cut.
                allTagsRight += (i > 0 ? mSpacing : 0) + child.getMeasuredWidth();
            }
        }
        // In single-line mode, when the tags do not all fit, room is kept for the "..." tag.
        boolean cut = mSingleLine && allTagsRight > maxRight;
        // Example: maxRight 200, spacing 10, three tags 80 wide and a "..." 30 wide give
        // allTagsRight 260, so lineRight is 200 - 30 - 10 = 160; tag 0 goes at 0, tag 1 would end
        // at 170 > 160 so the loop stops, and "..." lands at x = 90.
        int lineRight = cut ? maxRight - mMoreView.getMeasuredWidth() - mSpacing : maxRight;

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedRight = x;
        for (int i = 0; i < mTagCount; i++) {
            View child = getChildAt(i);
            // A tag that starts a line is always placed, even when it is wider than the line.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > lineRight) {
                if (mSingleLine) {
                    // This tag and all after it keep a left of -1 and stay hidden.
                    break;
                }
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            mLefts[i] = x;
            mTops[i] = y;
            x += child.getMeasuredWidth() + mSpacing;
            // Right edge of the widest line, without the trailing spacing.
            usedRight = Math.max(usedRight, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        if (cut) {
            int moreIndex = indexOfChild(mMoreView);
            // x already includes the spacing after the last placed tag, so "..." follows it with
            // the usual gap.
            mLefts[moreIndex] = x;
            mTops[moreIndex] = y;
            usedRight = Math.max(usedRight, x + mMoreView.getMeasuredWidth());
            lineHeight = Math.max(lineHeight, mMoreView.getMeasuredHeight());
        }
        // With no tags the size is just the padding, since usedRight starts at the left padding
        // and lineHeight stays 0.
        setMeasuredDimension(resolveSize(usedRight + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The length check covers children added after the last measure.
            if (i < mLefts.length && mLefts[i] >= 0) {
                child.layout(mLefts[i], mTops[i], mLefts[i] + child.getMeasuredWidth(), mTops[i] + child.getMeasuredHeight());
            } else {
                // Hidden children get an empty rectangle, so they draw nothing.
                child.layout(0, 0, 0, 0);
            }
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for this screen, dropping the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
