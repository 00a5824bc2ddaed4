/*
 * Draws equal pie slices in two alternating colors, turned by a shared angle, under a fixed red
 * pointer at the top. setLabels sets the slice count. rotateTo animates the angle until the chosen
 * slot's centre is under the pointer and then reports it, and onDraw reads the angle on every
 * frame.
 */
package views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The spin screen's wheel: equal slots numbered 1..n clockwise from the pointer at the top.
 * rotateTo(slot) turns the wheel a few full turns and stops with that slot under the pointer.
 */
public final class SpinWheelView extends View {

    public interface OnRotationEndListener {
        void onRotationEnd(int slot);
    }

    public final List<String> labels = new ArrayList<>();
    /**
     * Degrees clockwise added to every slice's start; the value passes 360 during a spin and is
     * below 360 between spins.
     */
    public float angle;
    public OnRotationEndListener listener;
    public final Paint slotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Slices alternate these two colors, so with an odd count slot 1 and the last slot share a
     * color.
     */
    public final int[] colors = {Color.parseColor("#FF9800"), Color.parseColor("#3F51B5")};

    public SpinWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        this.pointerPaint.setColor(Color.RED);
    }

    public final void setLabels(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        invalidate();
    }

    public final void setOnRotationEndListener(OnRotationEndListener listener) {
        this.listener = listener;
    }

    /** Back to the start position, slot 1 under the pointer's left edge. */
    public final void reset() {
        this.angle = 0f;
        invalidate();
    }

    public final void rotateTo(final int slot) {
        // At least one slot, so there is no division by zero when no labels are set.
        int count = Math.max(1, this.labels.size());
        float sweep = 360f / count;
        // A slot's centre lies (slot - 0.5) * sweep clockwise from the top; turning the wheel by
        // the rest of the circle brings it back under the pointer.
        float target = 360f - ((slot - 0.5f) * sweep) % 360f;
        // Five extra turns come before the target. For example, with 8 slots and slot 3: sweep 45,
        // centre at 112.5, target 247.5, end 2047.5.
        float end = 360f * 5 + target;
        // Starting from the reduced angle avoids a backward jump; the distance covered lies
        // between 1440 and 2160 degrees, so four to six turns.
        ValueAnimator animator = ValueAnimator.ofFloat(this.angle % 360f, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                SpinWheelView.this.angle = (Float) animation.getAnimatedValue();
                SpinWheelView.this.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reduced to the same visible position, so the next spin starts below 360.
                SpinWheelView.this.angle = end % 360f;
                if (SpinWheelView.this.listener != null) {
                    // The listener gets the slot as passed in, not one recomputed from the angle.
                    SpinWheelView.this.listener.onRotationEnd(slot);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = this.labels.size();
        float size = Math.min(getWidth(), getHeight());
        if (count == 0 || size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A twentieth of the size is kept free for the pointer, so a size of 400 gives radius 180.
        float radius = size / 2f - size / 20f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            // Canvas angles run clockwise from three o'clock, so -90 is the top; with 4 slots and
            // angle 0, slot 1 spans from the top to the right.
            float start = -90f + this.angle + i * sweep;
            this.slotPaint.setColor(this.colors[i % this.colors.length]);
            canvas.drawArc(oval, start, sweep, true, this.slotPaint);
            double mid = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) (Math.cos(mid) * radius * 0.65f);
            // Labels sit at 65% of the radius on the slice's middle line, lowered by a third of
            // the text size to centre them roughly.
            float ty = cy + (float) (Math.sin(mid) * radius * 0.65f) + this.textPaint.getTextSize() / 3f;
            canvas.drawText(this.labels.get(i), tx, ty, this.textPaint);
        }
        Path pointer = new Path();
        pointer.moveTo(cx - size / 30f, cy - radius - size / 20f);
        pointer.lineTo(cx + size / 30f, cy - radius - size / 20f);
        pointer.lineTo(cx, cy - radius + size / 20f);
        pointer.close();
        canvas.drawPath(pointer, this.pointerPaint);
    }
}
