/*
 * Groups the views of a menu screen: four buttons, two cards, four labels, an icon, a banner ad
 * slot and a footer with its text. The constructor receives every view already found and stores
 * each in its matching field, so the object adds no behaviour beyond holding references. Every
 * field is final, so a binding keeps pointing at the views it was built with.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.androidsdk.sdk.format.BannerLayout;

public final class MenuScreenBinding {
    
    public final TextView footerText;
    
    public final ConstraintLayout rootLayout;
    
    public final RelativeLayout containerLayout;
    
    public final AppCompatButton firstButton;
    
    public final TextView labelThree;
    
    public final ImageView iconView;
    
    public final TextView labelTwo;
    
    public final AppCompatButton fourthButton;
    
    public final CardView secondCard;
    
    public final CardView firstCard;
    
    public final BannerLayout bannerAd;
    
    public final TextView labelOne;
    
    public final LinearLayout footerLayout;
    
    public final AppCompatButton thirdButton;
    
    public final AppCompatButton secondButton;
    
    public final TextView labelFour;
    /**
     * The sixteen arguments are positional and several share a type, four AppCompatButtons and
     * five TextViews, so a caller that misorders firstButton and secondButton, or two labels,
     * still compiles and wires the wrong view.
     */
    public MenuScreenBinding(
            ConstraintLayout rootLayout,
            BannerLayout bannerAd,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            CardView firstCard,
            AppCompatButton thirdButton,
            CardView secondCard,
            AppCompatButton fourthButton,
            ImageView iconView,
            RelativeLayout containerLayout,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            LinearLayout footerLayout,
            TextView footerText) {
        this.rootLayout = rootLayout;
        this.bannerAd = bannerAd;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.thirdButton = thirdButton;
        this.secondCard = secondCard;
        this.fourthButton = fourthButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
