/*
 * Groups the views of a list screen: a card holding a RecyclerView, a footer, a banner ad slot and
 * a nested header binding. The caller finds every view and passes it in; nothing here inflates
 * layouts or looks up views.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;

public final class CardListBinding {
    
    public final RecyclerView recyclerView;
    
    public final LinearLayout footerLayout;
    
    public final RelativeLayout rootLayout;
    
    /**
     * A nested binding, not a view; the caller must build it (HeaderBinding.bind does so) before
     * constructing this object.
     */
    public final HeaderBinding headerView;
    
    public final BannerLayout bannerAd;
    
    public final RelativeLayout contentLayout;
    
    public final CardView cardView;
    public CardListBinding(
            RelativeLayout rootLayout,
            BannerLayout bannerAd,
            CardView cardView,
            RelativeLayout contentLayout,
            RecyclerView recyclerView,
            LinearLayout footerLayout,
            HeaderBinding headerView) {
        this.rootLayout = rootLayout;
        this.bannerAd = bannerAd;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
    }
}
