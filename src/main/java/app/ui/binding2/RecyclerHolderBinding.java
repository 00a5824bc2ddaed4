/*
 * Abstract binding base that keeps one RecyclerView and accepts no bindable variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolderBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public  RecyclerHolderBinding(Object component, View view, RecyclerView recyclerView) {
        // Zero local observable slots, since no fields are watched.
        super(component, view, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
