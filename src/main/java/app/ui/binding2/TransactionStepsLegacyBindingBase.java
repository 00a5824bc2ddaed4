package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the card. Subclasses pass the view from bindings slot 0.
 */
public abstract class TransactionStepsLegacyBindingBase extends ViewDataBinding {
    public final CardView card;

    public TransactionStepsLegacyBindingBase(Object _bindingComponent, View _root, CardView card) {
        super(0, _root, _bindingComponent);
        this.card = card;
    }
}
