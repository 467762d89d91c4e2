/*
 * Builds a vertical item in code: a 24dp ImageView with a 12sp TextView 2dp below it. The icons
 * and colours read from XML are kept in fields, and setStatus picks either the selected or the
 * normal pair. The constructor ends with setStatus(false), so an item starts unselected.
 * BottomBarLayout calls setStatus on every item whenever the selection changes.
 */
package com.common.library.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;

/**
 * One tab of a {@link BottomBarLayout}: an icon above a text. XML attributes: itemText,
 * iconNormal, iconSelected, textColorNormal, textColorSelected.
 */
public class BottomBarItem extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;
    /**
     * 0 means the attribute was not given. setStatus then leaves the current image untouched.
     */
    private int mIconNormalResourceId;
    private int mIconSelectedResourceId;
    private int mTextColorNormal;
    private int mTextColorSelected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        mIconNormalResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        mIconSelectedResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
        // When the colour attributes are missing, the defaults come from the app's color_subtitle
        // and color_primary resources.
        mTextColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal,
                getResources().getColor(R.color.color_subtitle));
        mTextColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected,
                getResources().getColor(R.color.color_primary));
        ta.recycle();

        // Converts dp to pixels for this screen. For example, 24dp at density 3 gives a 72px
        // square icon.
        int iconSize = dp(24);
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(iconSize, iconSize));

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setText(text);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        addView(mTextView, textParams);

        setStatus(false);
    }

    /**
     * Changes the selected icon. The shown icon changes on the next setStatus call.
     */
    public void setIconSelectedResourceId(int resId) {
        mIconSelectedResourceId = resId;
    }

    /**
     * Shows the item as selected (selected icon and colour) or not.
     */
    public void setStatus(boolean selected) {
        int icon = selected ? mIconSelectedResourceId : mIconNormalResourceId;
        // A zero icon is skipped. If no selected icon was given, selecting the item keeps the
        // normal icon on screen while the text colour still changes.
        if (icon != 0) {
            mImageView.setImageResource(icon);
        }
        mTextView.setTextColor(selected ? mTextColorSelected : mTextColorNormal);
    }

    /**
     * Lets callers set the image directly. A later setStatus replaces it whenever the matching
     * resource id is non-zero.
     */
    public ImageView getImageView() {
        return mImageView;
    }

    private int dp(float value) {
        // The int cast truncates: 2dp at density 1.75 is 3.5px and becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
