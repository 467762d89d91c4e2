package com.common.library.widget.FadingTextView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows a list of texts one after another, fading between them every few
 * seconds while it is attached to a window.
 */
public class FadingTextView extends TextView {

    private static final long INTERVAL = 4000;
    private static final long FADE_DURATION = 300;

    private String[] mTexts = new String[0];
    private int mPosition = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mPosition = (mPosition + 1) % mTexts.length;
                    setText(mTexts[mPosition]);
                    animate().alpha(1f).setDuration(FADE_DURATION).start();
                    scheduleNext();
                }
            }).start();
        }
    };

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the texts and starts again from the first one. An empty array clears the text.
     */
    public void setTexts(String[] texts) {
        mHandler.removeCallbacks(mNextRunnable);
        animate().cancel();
        setAlpha(1f);
        mTexts = texts;
        mPosition = 0;
        setText(texts.length > 0 ? texts[0] : "");
        scheduleNext();
    }

    /**
     * Index in the texts of the text shown now.
     */
    public int getPosition() {
        return mPosition;
    }

    private void scheduleNext() {
        mHandler.removeCallbacks(mNextRunnable);
        if (mTexts.length > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mNextRunnable, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNextRunnable);
        animate().cancel();
        setAlpha(1f);
        super.onDetachedFromWindow();
    }
}
