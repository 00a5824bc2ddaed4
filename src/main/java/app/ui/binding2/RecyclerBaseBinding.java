package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts whose only bound view, kept in recyclerView, is a RecyclerView.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
