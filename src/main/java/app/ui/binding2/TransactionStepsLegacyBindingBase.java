/*
 * Holds the root CardView of a transaction steps layout as a final field set once by the
 * constructor, and declares no observable fields and no variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionStepsLegacyBindingBase extends ViewDataBinding {
    public final CardView card;

    public TransactionStepsLegacyBindingBase(Object _bindingComponent, View _root, CardView card) {
        super(_bindingComponent, _root, 0);
        this.card = card;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
