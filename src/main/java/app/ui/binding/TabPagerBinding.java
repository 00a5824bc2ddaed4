/*
 * Holds a tab screen's views: a TabLayout, a ViewPager, an icon, container layouts and one action
 * view, built by either of two constructors for two layouts. The layouts differ in two slots, so
 * actionView and contentGroup are typed View and ViewGroup to take either concrete widget.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    
    public final TabLayout tabLayout;
    
    public final RelativeLayout containerLayout;
    
    public final RelativeLayout rootLayout;
    
    public final ImageView iconView;
    
    public final ViewPager viewPager;

    /**
     * An AppCompatButton from the first constructor and a banner ad layout from the second; cast
     * it only after knowing which constructor was used.
     */
    public final View actionView;

    public final ViewGroup contentGroup;
    public TabPagerBinding(
            RelativeLayout rootLayout,
            AppCompatButton actionView,
            ImageView iconView,
            RelativeLayout containerLayout,
            RelativeLayout contentGroup,
            TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.contentGroup = contentGroup;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Second layout: contentGroup is a CardView instead of a RelativeLayout and actionView a
     * BannerLayout; the other five fields keep the same types as in the first constructor.
     */
    public TabPagerBinding(
            RelativeLayout rootLayout,
            BannerLayout actionView,
            CardView contentGroup,
            ViewPager viewPager,
            ImageView iconView,
            TabLayout tabLayout,
            RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.contentGroup = contentGroup;
        this.viewPager = viewPager;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.containerLayout = containerLayout;
    }
}
