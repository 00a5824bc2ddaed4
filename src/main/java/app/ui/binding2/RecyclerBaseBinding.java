/*
 * Abstract binding base that keeps a RecyclerView reference and accepts no layout variables,
 * leaving the rebind logic to subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // A count of 0 means no observables are tracked here.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
