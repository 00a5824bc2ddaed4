package app.ui.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Draws the shape with a rectangular hole cut out; an empty cutout draws it unchanged.
 */
public final class CutoutDrawable extends MaterialShapeDrawable {
    public final RectF cutoutBounds = new RectF();

    @Override
    public final void draw(Canvas canvas) {
        RectF rectF = this.cutoutBounds;
        if (rectF.isEmpty()) {
            super.draw(canvas);
            return;
        }
        // Clip the cutout area out before drawing the shape
        canvas.save();
        // From API 26 the clip goes through clipOutRect; older versions clip with Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(rectF);
        } else {
            canvas.clipRect(rectF, Region.Op.DIFFERENCE);
        }
        super.draw(canvas);
        // save and restore keep the cutout clip from affecting later drawing on this canvas.
        canvas.restore();
    }

    public final void setCutoutBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.cutoutBounds;
        // Unchanged bounds return early, so no redraw is requested.
        if (f == rectF.left && f2 == rectF.top && f3 == rectF.right && f4 == rectF.bottom) {
            return;
        }
        rectF.set(f, f2, f3, f4);
        invalidateSelf();
    }

    public CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(ShapeAppearanceModel shapeModel) {
        // A null model is replaced by a default ShapeAppearanceModel.
        super(shapeModel == null ? new ShapeAppearanceModel() : shapeModel);
    }
}
