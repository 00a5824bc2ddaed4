/*
 * Abstract binding base that keeps one CardView and leaves all rebind logic to its subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final CardView card;

    public CardBaseBinding(Object bindingComponent, View root, CardView card) {
        // Passing 0 declares no observable local fields at this level.
        super(bindingComponent, root, 0);
        this.card = card;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }
}
