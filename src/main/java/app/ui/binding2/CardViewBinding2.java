/*
 * Abstract data-binding base that exposes a single CardView and declares no layout variables, so
 * setVariable rejects every variable id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBinding2 extends ViewDataBinding {
    public final CardView cardView;

    public CardViewBinding2(Object bindingComponent, View root, CardView cardView) {
        // Zero local field ids, so no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
