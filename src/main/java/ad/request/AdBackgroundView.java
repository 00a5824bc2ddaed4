/*
 * A view that fills its parent and paints the placement markup's background color. It falls back
 * to white when there is no markup or when the color string cannot be parsed.
 */
package ad.request;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

public final class AdBackgroundView extends View implements AdViewable {
    public final AdPlacement state;

    public AdBackgroundView(Context context, AdPlacement adPlacement) {
        super(context);
        this.state = adPlacement;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used here for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        AdMarkup markup = adPlacement.getMarkup();
        Unit applied;
        if (markup == null) {
            applied = null;
        } else {
            try {
                setBackgroundColor(Color.parseColor(markup.backgroundColor));
            } catch (IllegalArgumentException unused) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read. -1
                // is the opaque-white color int 0xFFFFFFFF.
                setBackgroundColor(-1);
            }
            applied = Unit.INSTANCE;
        }
        // applied stays null only when markup was null.
        if (applied == null) {
            setBackgroundColor(-1);
        }
    }
}
