/*
 * One binding type shared by three layouts whose views differ in kind: each constructor takes one
 * layout's concrete widgets and stores them in fields typed broadly enough (View, ViewGroup,
 * Object) to hold any of them. The constructor used decides what each field really is, so a caller
 * must know which one built an instance before casting a field. root always points at the layout's
 * top view, and only the third constructor sets progressBar and loadingView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.ads.androidsdk.sdk.util.AnimatedProgressBar;
import com.anupkumarpanwar.scratchview.ScratchView;

public final class ScratchCardBinding {
    
    public final View leftPanel;
    
    public final ImageView imageView;
    
    public final View rightPanel;
    
    /**
     * Typed Object because the three constructors store a HeaderBinding, an AppCompatButton or a
     * Guideline here; only the first of these is a binding rather than a view.
     */
    public final Object headerView;
    
    public final RelativeLayout containerLayout;
    
    public final TextView titleText;
    
    public final View bottomCard;
    
    /**
     * Holds a RecyclerView from the first and third constructors but a ScratchView from the
     * second.
     */
    public final View scratchView;
    
    public final View topCard;
    
    public final ViewGroup contentGroup;
    
    public final BannerLayout bannerAd;
    
    public final LinearLayout rowLayout;
    
    public final View scrollContent;

    /** The layout's root view. */
    public final View root;

    /** The progress bar of the mission layout (third constructor); null otherwise. */
    public final View progressBar;

    /** The placeholder shown while the mission layout loads (third constructor); null otherwise. */
    public final View loadingView;
    /**
     * Layout whose root is a RelativeLayout; here headerView is a HeaderBinding and scratchView a
     * RecyclerView.
     */
    public ScratchCardBinding(
            RelativeLayout containerLayout,
            BannerLayout bannerAd,
            CardView topCard,
            TextView titleText,
            CardView bottomCard,
            ImageView imageView,
            RelativeLayout contentGroup,
            TextView leftPanel,
            TextView rightPanel,
            RecyclerView scratchView,
            LinearLayout rowLayout,
            HeaderBinding headerView,
            TextView scrollContent) {
        this.containerLayout = containerLayout;
        this.bannerAd = bannerAd;
        this.topCard = topCard;
        this.titleText = titleText;
        this.bottomCard = bottomCard;
        this.imageView = imageView;
        this.contentGroup = contentGroup;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scratchView = scratchView;
        this.rowLayout = rowLayout;
        this.headerView = headerView;
        this.scrollContent = scrollContent;
        // containerLayout doubles as root, so both fields reference the same view for this layout.
        this.root = containerLayout;
        this.progressBar = null;
        this.loadingView = null;
    }

    /**
     * Layout whose root is a ConstraintLayout passed as scrollContent; here scratchView is a
     * ScratchView and headerView a button.
     */
    public ScratchCardBinding(
            ConstraintLayout scrollContent,
            BannerLayout bannerAd,
            ScratchView scratchView,
            CardView topCard,
            CardView bottomCard,
            ImageView imageView,
            RelativeLayout containerLayout,
            TextView titleText,
            LinearLayout rowLayout,
            AppCompatButton headerView,
            TextView leftPanel,
            TextView rightPanel,
            RelativeLayout contentGroup) {
        this.scrollContent = scrollContent;
        this.bannerAd = bannerAd;
        this.scratchView = scratchView;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.rowLayout = rowLayout;
        this.headerView = headerView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentGroup = contentGroup;
        // Example: for this layout root == scrollContent, while containerLayout is an inner
        // RelativeLayout rather than the root.
        this.root = scrollContent;
        this.progressBar = null;
        this.loadingView = null;
    }

    /**
     * Layout rooted at a NestedScrollView; five of its arguments are Guidelines, stored in fields
     * that hold cards, panels or the header in the other layouts.
     */
    public ScratchCardBinding(
            NestedScrollView contentGroup,
            BannerLayout bannerAd,
            Guideline topCard,
            Guideline bottomCard,
            Guideline leftPanel,
            Guideline rightPanel,
            ImageView imageView,
            RelativeLayout containerLayout,
            AnimatedProgressBar scrollContent,
            RecyclerView scratchView,
            LinearLayout rowLayout,
            Guideline headerView,
            TextView titleText) {
        this.contentGroup = contentGroup;
        this.bannerAd = bannerAd;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.scrollContent = scrollContent;
        this.scratchView = scratchView;
        this.rowLayout = rowLayout;
        this.headerView = headerView;
        this.titleText = titleText;
        this.root = contentGroup;
        // progressBar and loadingView alias scrollContent and rowLayout, giving the same two views
        // clearer names; hiding loadingView also hides rowLayout because they are one object.
        this.progressBar = scrollContent;
        this.loadingView = rowLayout;
    }
}
