// Stand-in written for this project for the library com.liaoinstan.springview, which is not served.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The line that DefaultHeader and DefaultFooter show: a text and, while working, a small spinner. */
abstract class SpringLine extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    SpringLine(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        // Only a spinner and a text are built here; the library's default header also shows an
        // arrow that turns as the pull passes the release point.
        progressBar = new ProgressBar(context);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = padding / 2;
        addView(progressBar, barParams);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void show(String text, boolean working) {
        progressBar.setVisibility(working ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }
}
