/*
 * Base for custom end icons of a TextInputLayout: a subclass overrides the hooks for icon,
 * description, listeners and visibility, and install applies them. install sets the mode and
 * resources, wires the icon's click and focus listeners and calls setUp. It then registers a
 * listener that attaches each field: the field's focus listener, a text watcher that calls
 * updateVisibility after every edit, and finally onEditTextAttached.
 */
package app.ui.textfield;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.zendetec.point.R;

/**
 * Behaviour of a text field's end icon: its drawable and description, its click and focus handling
 * and when it shows. {@link #install()} makes it the end icon of its layout, as the layout does for
 * its own end icon modes.
 */
public abstract class EndIconDelegate {

    public final TextInputLayout textInputLayout;
    public final TextInputLayout endLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout endLayout) {
        this.endLayout = endLayout;
        // textInputLayout and endLayout are the same layout object.
        this.textInputLayout = endLayout;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void setUp();

    public void updateVisibility() {
    }

    /**
     * Returning 0 means no resource, and install then leaves the layout's current description or
     * drawable in place.
     */
    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    /**
     * getFocusListener goes on the edit text, while getFocusChangeListener goes on the end icon
     * button itself.
     */
    public View.OnFocusChangeListener getFocusListener() {
        return null;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onVisibilityChanged(boolean isEndIconChecked) {
    }

    public void postUpdate() {
    }

    /**
     * Re-applies the end icon's drawable state (its tint for the current state).
     */
    public final void refreshIconState() {
        endLayout.refreshEndIconDrawableState();
    }

    /**
     * Puts the layout in custom end icon mode with this delegate's icon, description and
     * listeners, then attaches the field the layout has or gets: its focus changes go to the focus
     * listener and each text change updates the icon's visibility.
     */
    public final void install() {
        endLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        if (getIconRes() != 0) {
            endLayout.setEndIconDrawable(getIconRes());
        }
        if (getContentDescriptionRes() != 0) {
            endLayout.setEndIconContentDescription(getContentDescriptionRes());
        }
        endLayout.setEndIconOnClickListener(getClickListener());
        endIconView.setOnFocusChangeListener(getFocusChangeListener());
        // setUp runs after the icon and its listeners are set but before any field is attached, so
        // it cannot rely on onEditTextAttached having run.
        setUp();
        // The layout calls a new listener at once when it already has its field.
        endLayout.addOnEditTextAttachedListener(layout -> attach(layout.getEditText()));
    }

    private void attach(EditText editText) {
        // The layout can report no field; then nothing is attached.
        if (editText == null) {
            return;
        }
        if (getFocusListener() != null) {
            editText.setOnFocusChangeListener(getFocusListener());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is recomputed after every edit, including programmatic setText calls.
                updateVisibility();
            }
        });
        // The subclass hook runs last, once the focus listener and the watcher are in place.
        onEditTextAttached(editText);
    }
}
