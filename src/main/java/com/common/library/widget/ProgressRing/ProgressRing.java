/*
 * Draws a full background ring with mBgPaint and, on top of it, a round-capped arc with mPaint
 * whose sweep is the progress share of 360 degrees. Colours and stroke width are read from XML
 * once, at construction, with defaults of color_primary, common_ring_bg and 4dp. setProgress only
 * stores the value and requests a redraw.
 */
package com.common.library.widget.ProgressRing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.exam.zfgo360.Guide.R;

/**
 * A ring filled clockwise from the top by a percentage (0-100). XML attributes: ringColor,
 * ringBgColor, ringWidth.
 */
public class ProgressRing extends View {

    private int mProgress = 0;
    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public ProgressRing(Context context) {
        this(context, null);
    }

    public ProgressRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressRing);
        int color = ta.getColor(R.styleable.ProgressRing_ringColor, getResources().getColor(R.color.color_primary));
        int bgColor = ta.getColor(R.styleable.ProgressRing_ringBgColor, getResources().getColor(R.color.common_ring_bg));
        float width = ta.getDimension(R.styleable.ProgressRing_ringWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        ta.recycle();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(width);
        mBgPaint.setColor(bgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
    }

    public void setProgress(int progress) {
        // The value is stored unclamped. onDraw caps it at 100 and draws no arc for 0 or less.
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke so the stroke stays inside the centred square.
        // Example: a 100x60 view with a 10px stroke gives size 60 and a rect from (25,5) to
        // (75,55). The stroke's outer edge then spans 20..80 and 0..60.
        float half = mPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        if (mProgress > 0) {
            // -90 starts the arc at 12 o'clock. Progress 25 sweeps 90 degrees clockwise, to 3
            // o'clock.
            canvas.drawArc(mRect, -90, 360f * Math.min(mProgress, 100) / 100f, false, mPaint);
        }
    }
}
