/*
 * Abstract binding base that holds one CardView from the layout; it accepts no layout variables
 * and tracks no observables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final CardView cardView;

    public CardBinding(Object component, View view, CardView cardView) {
        super(component, view, 0);
        this.cardView = cardView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the framework that no variable id is accepted here.
        return false;
    }
}
