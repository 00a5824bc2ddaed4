/*
 * Abstract binding base holding one RecyclerView; it declares no variables, so setVariable returns
 * false for any id and callers learn nothing was set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeaturedListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FeaturedListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // A count of zero means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
