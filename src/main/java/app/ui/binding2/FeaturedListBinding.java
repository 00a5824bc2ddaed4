package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding whose only held view is a RecyclerView. FeaturedListBindingImpl keeps the dirty
 * state.
 */
public abstract class FeaturedListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FeaturedListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
