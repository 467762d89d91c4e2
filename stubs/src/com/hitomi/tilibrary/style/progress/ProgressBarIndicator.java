// Stand-in written for this project for the library com.hitomi.tilibrary (Transferee), which is not served.
package com.hitomi.tilibrary.style.progress;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Shows a spinner in the middle of a viewer page while its image loads. */
public class ProgressBarIndicator {

    /** Adds a spinner to the page and returns it; pass it to {@link #hide} when loading ends. */
    public ProgressBar show(FrameLayout page) {
        ProgressBar progressBar = new ProgressBar(page.getContext());
        page.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        return progressBar;
    }

    public void hide(FrameLayout page, ProgressBar progressBar) {
        page.removeView(progressBar);
    }
}
