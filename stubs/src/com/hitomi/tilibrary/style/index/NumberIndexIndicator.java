// Stand-in written for this project for the library com.hitomi.tilibrary (Transferee), which is not served.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows "n/total" at the top of the viewer. */
public class NumberIndexIndicator {

    private TextView label;

    /** Adds the label to the viewer's root layout. */
    public void attach(FrameLayout root) {
        label = new TextView(root.getContext());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                root.getResources().getDisplayMetrics());
        root.addView(label, params);
    }

    /** @param position 0-based index of the page shown */
    public void update(int position, int total) {
        if (label != null) {
            label.setText((position + 1) + "/" + total);
        }
    }
}
