/*
 * Adds nothing to EndIconDelegate except its constructor, which passes the layout straight
 * through.
 */
package app.ui.textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * An end icon delegate whose icon fades in and out (its alpha animated through
 * {@link AnimatorValueListener}).
 */
public abstract class IconDelegate extends EndIconDelegate {

    public IconDelegate(TextInputLayout endLayout) {
        super(endLayout);
    }
}
