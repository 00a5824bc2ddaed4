package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose layout exposes a single CardView.
 */
public abstract class CardHolderBinding extends ViewDataBinding {

    public final CardView cardView;

    public CardHolderBinding(Object component, View view, CardView  cardView) {
        super(0, view, component);
        this.cardView = cardView;
    }
}
