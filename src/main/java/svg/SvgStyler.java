/*
 * The constructor parses the matching drawable's XML, collecting the viewport size and each path's
 * geometry, colours and alphas into paths. It then installs a StyledDrawable that reads those same
 * objects at every draw. Callers change a path returned by findPath and invalidate the view; the
 * drawable holds the styler itself, so the change shows on the next draw.
 */
package svg;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Recolours the named paths of the vector drawable an ImageView shows. The vector is read from the
 * drawable resource named like the view's id (a view {@code @+id/welcome_logo} shows
 * {@code @drawable/welcome_logo}) and drawn by this styler from then on, so the colours set on a
 * path show once the view is invalidated. Group transforms are not applied.
 */
public final class SvgStyler {
    /**
     * The namespace of the android: attributes read from the vector XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final Context context;
    /**
     * Insertion order is document order, which is also draw order, so later paths paint over
     * earlier ones. A repeated name keeps its first position but holds the later path.
     */
    public final Map<String, StyledPath> paths = new LinkedHashMap<>();
    /**
     * Used when the vector tag lacks viewport attributes.
     */
    public float viewportWidth = 24f;
    public float viewportHeight = 24f;

    public SvgStyler(Context context, ImageView view) {
        this.context = context;
        Resources resources = context.getResources();
        // The view needs an id whose entry name is also a drawable name; with no id, or no such
        // drawable (identifier 0), the resource lookups throw.
        int id = resources.getIdentifier(resources.getResourceEntryName(view.getId()), "drawable", context.getPackageName());
        XmlResourceParser parser = resources.getXml(id);
        try {
            parse(parser);
        } catch (Exception e) {
            // Any parse failure surfaces as an IllegalStateException that names the drawable.
            throw new IllegalStateException("Cannot read the vector of " + resources.getResourceEntryName(id), e);
        } finally {
            parser.close();
        }
        // Replaces whatever drawable the view showed before.
        view.setImageDrawable(new StyledDrawable(this));
    }

    /** The path with that android:name, or null. */
    public final StyledPath findPath(String name) {
        return this.paths.get(name);
    }

    private void parse(XmlResourceParser parser) throws Exception {
        int unnamed = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only start tags matter; attributes of other tags, such as group, are ignored.
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("vector".equals(parser.getName())) {
                // The current value serves as the default, so a missing attribute keeps 24.
                this.viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", this.viewportWidth);
                this.viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", this.viewportHeight);
            } else if ("path".equals(parser.getName())) {
                StyledPath path = new StyledPath();
                path.path = PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData"));
                path.fillColor = color(parser, "fillColor");
                // Alphas default to 1, which leaves the colour's own alpha unchanged.
                path.fillAlpha = parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f);
                path.strokeColor = color(parser, "strokeColor");
                path.strokeAlpha = parser.getAttributeFloatValue(ANDROID, "strokeAlpha", 1f);
                // Width defaults to 0, which turns off the stroke in draw.
                path.strokeWidth = parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f);
                String name = parser.getAttributeValue(ANDROID, "name");
                // Unnamed paths get the keys #0, #1 and so on in the order met, so findPath can
                // still reach them.
                this.paths.put(name != null ? name : "#" + unnamed++, path);
            }
        }
    }

    private int color(XmlResourceParser parser, String attribute) {
        // A reference such as @color/x is resolved through the context, a literal colour is read
        // as an int, and an absent attribute yields TRANSPARENT, which draw skips.
        int res = parser.getAttributeResourceValue(ANDROID, attribute, 0);
        if (res != 0) {
            return ContextCompat.getColor(this.context, res);
        }
        return parser.getAttributeIntValue(ANDROID, attribute, Color.TRANSPARENT);
    }

    /** One path of the vector; its colours and alphas may be changed. */
    public static final class StyledPath {
        public Path path;
        public int fillColor;
        public float fillAlpha;
        public int strokeColor;
        public float strokeAlpha;
        public float strokeWidth;
    }

    /** Draws the styler's paths scaled from the viewport to the bounds. */
    public static final class StyledDrawable extends Drawable {
        public final SvgStyler styler;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public StyledDrawable(SvgStyler styler) {
            this.styler = styler;
        }

        @Override
        public final void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            // Maps viewport units to the bounds; for example, a 96 by 96 pixel bounds with a 24 by
            // 24 viewport scales by 4.
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / this.styler.viewportWidth, bounds.height() / this.styler.viewportHeight);
            for (StyledPath path : this.styler.paths.values()) {
                // A fully transparent fill colour means no fill is drawn.
                if (Color.alpha(path.fillColor) != 0) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(path.fillColor);
                    // setAlpha must follow setColor, because setColor resets the alpha; a fill
                    // alpha of 255 with fillAlpha 0.5 gives round(127.5) = 128.
                    this.paint.setAlpha(Math.round(Color.alpha(path.fillColor) * path.fillAlpha));
                    canvas.drawPath(path.path, this.paint);
                }
                if (Color.alpha(path.strokeColor) != 0 && path.strokeWidth > 0) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    // Stroke width is in viewport units and scales with the canvas, so width 2 at
                    // scale 4 draws 8 pixels.
                    this.paint.setStrokeWidth(path.strokeWidth);
                    this.paint.setColor(path.strokeColor);
                    this.paint.setAlpha(Math.round(Color.alpha(path.strokeColor) * path.strokeAlpha));
                    canvas.drawPath(path.path, this.paint);
                }
            }
            // Undoes the translation and scale so that later drawing on the canvas is unaffected.
            canvas.restore();
        }

        @Override
        public final int getIntrinsicWidth() {
            // The viewport is treated as dp, so 24 at density 2.0 gives 48 pixels.
            return Math.round(this.styler.viewportWidth * this.styler.context.getResources().getDisplayMetrics().density);
        }

        @Override
        public final int getIntrinsicHeight() {
            return Math.round(this.styler.viewportHeight * this.styler.context.getResources().getDisplayMetrics().density);
        }

        @Override
        public final void setAlpha(int alpha) {
            this.paint.setAlpha(alpha);
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
            // The filter stays on the shared paint, so it applies to every path drawn afterwards.
            this.paint.setColorFilter(colorFilter);
        }

        @Override
        public final int getOpacity() {
            // Always reported as translucent, whatever the path colours are.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
