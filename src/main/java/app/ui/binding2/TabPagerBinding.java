/*
 * Abstract binding base holding a ViewPager2 and a TabLayout, with no bindable variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final TabLayout monlixTablayout;

    public TabPagerBinding(Object component, View view, ViewPager2 pager, TabLayout monlixTablayout) {
        // Zero local observable slots, since no fields are watched.
        super(component, view, 0);
        this.pager = pager;
        this.monlixTablayout = monlixTablayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setVariable always returns false.
        return false;
    }
}
