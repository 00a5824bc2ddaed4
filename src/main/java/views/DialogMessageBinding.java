/*
 * Inflates dialog_message without a parent and keeps its root and three child views for the
 * caller.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zendetec.point.R;

/**
 * Views of the message dialog (dialog_message): a title, a message and one button.
 */
public final class DialogMessageBinding {
    public final LinearLayout root;
    public final View title;
    public final View message;
    public final View button;

    public DialogMessageBinding(LinearLayout root, View title, View message, View button) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes.
        View view = inflater.inflate(R.layout.dialog_message, null, false);
        // The root must be a LinearLayout or the cast throws; a missing id leaves that field null.
        return new DialogMessageBinding((LinearLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.message), view.findViewById(R.id.button));
    }
}
