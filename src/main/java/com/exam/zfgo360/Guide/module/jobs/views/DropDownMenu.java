/*
 * Builds, in code, a vertical layout: a tab row, a one-pixel divider, and a frame that stacks the
 * content, a translucent mask and a white popup frame. Tabs and popups are paired by index, so tab
 * i shows child i of popupMenuViews. current_tab_position is the only record of which popup is
 * open, and switchMenu, closeMenu, setTabText and isShowing all read it. Tabs exist only after
 * setDropDownMenu, which also creates the mask and the popup frame that tab taps use.
 */
package com.exam.zfgo360.Guide.module.jobs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;

import java.util.List;

/**
 * Filter bar over a content view: a row of tabs, each opening its own popup view above the
 * content (with a dimming mask); tapping the open tab or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Index of the tab whose popup is open, -1 when closed. */
    private int current_tab_position = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.gray3));
        // This height of 1 is in pixels, not dp.
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // MATCH_PARENT here takes the height left after the tabs and the divider.
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Pairs each tab text with the popup view at the same index; contentView fills the rest.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
        }
        // The indices 0, 1 and 2 fix the drawing order: content at the bottom, the mask over it,
        // and the popup frame on top.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        // An ARGB colour with alpha 0x88, so the content stays visible but dimmed.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Hidden until a tab opens. While visible it fills the container and takes taps meant for
        // the content, closing the menu.
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setBackgroundColor(getResources().getColor(R.color.white));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Popups are added in list order, so popupViews must match tabTexts in count and order;
        // switchMenu reaches popup i through the index of tab i for every tab.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(getResources().getColor(R.color.black));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time from the tab's place in the row, not stored.
                switchMenu(tabMenuView.indexOfChild(tab));
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /** Opens the popup of the given tab, or closes it when it is the open one. */
    private void switchMenu(int position) {
        // Tapping the open tab again closes its popup instead of reopening it.
        if (current_tab_position == position) {
            closeMenu();
            return;
        }
        // Shows only the chosen popup and colours only its tab. For example, with three tabs and
        // position 1, popups 0 and 2 go GONE, tab 1 turns primary and tabs 0 and 2 turn black.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == position;
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(getResources().getColor(open ? R.color.color_primary : R.color.black));
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current_tab_position = position;
    }

    /** Sets the text of the open tab. */
    public void setTabText(String text) {
        // With no popup open there is no tab to update, so the call does nothing.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    public void closeMenu() {
        // Only the open tab is reset to black, and the popup children keep their visibility;
        // switchMenu sets every child again on the next open.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(getResources().getColor(R.color.black));
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }
}
