/*
 * Base for search bindings that declares no observable fields and accepts no variables, so
 * setVariable returns false for every id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {

    public SearchBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
