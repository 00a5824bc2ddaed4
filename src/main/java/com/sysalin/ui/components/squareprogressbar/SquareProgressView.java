/*
 * Custom view that draws part of a square outline, with the drawn length set by a progress
 * percentage. The setters update the shared paint or fields and call invalidate. onDraw rebuilds
 * the path on every draw from the current size, stroke width and progress.
 */
package com.sysalin.ui.components.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square outline drawn clockwise from the middle of the top edge, as far as the progress (0 to
 * 100) reaches.
 */
public final class SquareProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public double progress;
    public float strokeWidth;

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        setWidthInDp(1);
    }

    public final void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setWidthInDp(int width) {
        // Dp are turned into pixels with the display density; strokeWidth is kept because onDraw
        // insets the square by half of it.
        this.strokeWidth = width * getResources().getDisplayMetrics().density;
        this.paint.setStrokeWidth(this.strokeWidth);
        invalidate();
    }

    public final void setColor(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is inset by half the stroke so the stroke, centred on the path, stays inside
        // the view's bounds.
        float half = this.strokeWidth / 2;
        float left = half;
        float top = half;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        float width = right - left;
        float height = bottom - top;
        // Progress is clamped to 0..100 and turned into a length along the perimeter; e.g. a 100
        // by 60 inner square at 25 gives 0.25 × 2 × 160 = 80.
        float remaining = (float) (Math.max(0, Math.min(100, this.progress)) / 100 * 2 * (width + height));
        Path path = new Path();
        float x = left + width / 2;
        path.moveTo(x, top);
        // The corners are walked clockwise and back to the top middle; with 80 left, the first
        // 50-long segment is drawn whole, leaving 30, and the 60-long right edge only to part 0.5,
        // halfway down, before the loop stops.
        float[][] corners = {{right, top}, {right, bottom}, {left, bottom}, {left, top}, {left + width / 2, top}};
        float fromX = x;
        float fromY = top;
        for (float[] corner : corners) {
            float length = Math.abs(corner[0] - fromX) + Math.abs(corner[1] - fromY);
            if (remaining <= 0) {
                break;
            }
            float part = Math.min(1, remaining / length);
            path.lineTo(fromX + (corner[0] - fromX) * part, fromY + (corner[1] - fromY) * part);
            remaining -= length;
            fromX = corner[0];
            fromY = corner[1];
        }
        canvas.drawPath(path, this.paint);
    }
}
