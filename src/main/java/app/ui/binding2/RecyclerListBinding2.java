/*
 * Abstract binding base holding one RecyclerView; it has no variables, so setVariable returns
 * false for every id it is given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        // No local field ids are reserved, since nothing observable is bound.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
