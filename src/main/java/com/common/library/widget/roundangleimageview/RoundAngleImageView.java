/*
 * onDraw clips the canvas to a rounded rectangle the size of the whole view, then lets ImageView
 * draw inside that clip, so the image is cut with 5dp corners.
 */
package com.common.library.widget.roundangleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView whose image is clipped to a rectangle with rounded corners (5dp).
 */
public class RoundAngleImageView extends ImageView {

    private Path mPath = new Path();
    private RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds cover the full view, not the padded area. With padding, the corners are
        // rounded at the view's edge rather than at the image's edge.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore stop the clip from affecting anything drawn after super.onDraw.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
