/*
 * Groups a list screen's views: a RecyclerView with a footer, a banner ad slot and a nested header
 * binding, all inside content and root layouts. Each constructor argument is stored as given.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;

public final class RecyclerBannerBinding {
    
    public final RecyclerView recyclerView;
    
    public final LinearLayout footerLayout;
    
    public final RelativeLayout rootLayout;
    
    /**
     * Holds a HeaderBinding object rather than a view, so the header's children are reached
     * through it, for example headerView.titleText.
     */
    public final HeaderBinding headerView;
    
    public final BannerLayout bannerAd;
    
    public final RelativeLayout contentLayout;
    public RecyclerBannerBinding(
            RelativeLayout rootLayout,
            BannerLayout bannerAd,
            RelativeLayout contentLayout,
            RecyclerView recyclerView,
            LinearLayout footerLayout,
            HeaderBinding headerView) {
        this.rootLayout = rootLayout;
        this.bannerAd = bannerAd;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
    }
}
