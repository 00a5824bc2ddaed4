/*
 * Holds views for two different layouts in one type: a screen with buttons, info texts and a
 * header binding, and the profile tab with a coin text, account cards and an avatar. Each
 * constructor fills one group; the other group stays null, by default for the non-final fields or
 * by delegation for the final ones. Callers must know which constructor built an instance and read
 * only that group's fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {
    
    /**
     * Also serves as the root for the profile-tab constructor, which passes its rootView here.
     */
    public final RelativeLayout rootLayout;
    
    public final TextView infoTextTwo;
    
    public final ImageView imageView;
    
    public final LinearLayout secondRow;
    
    public final AppCompatButton actionButtonTwo;
    
    public final AppCompatButton actionButtonFour;
    
    public final AppCompatButton actionButtonThree;
    
    public final AppCompatButton actionButtonFive;
    
    public final TextView titleText;
    
    public final HeaderBinding headerView;
    
    public final TextView infoTextSix;
    
    public final TextView infoTextOne;
    
    public final TextView infoTextFive;
    
    public final AppCompatButton actionButtonOne;
    
    public final TextView infoTextFour;
    
    public final LinearLayout firstRow;
    
    public final TextView infoTextThree;
    
    public final TextView infoTextSeven;

    // The profile tab (fragment_profile) binds these through the second constructor.
    public RelativeLayout rootView;

    /**
     * These fields are not final, so the first constructor can leave them null by default and any
     * holder can reassign them later.
     */
    public TextView coins;

    public CardView cvAccount;

    public CardView cvFaq;

    public CardView cvHistory;

    public CardView cvLeaderboard;

    public CardView cvNotification;

    public CardView cvSetting;

    public CardView cvSupport;

    public CircleImageView profile;

    public TextView promocoin;

    public TextView username;
    /**
     * Fills only the final fields; every profile-tab field from rootView onward stays null after
     * this constructor.
     */
    public ProfileBinding(
            RelativeLayout rootLayout,
            TextView titleText,
            AppCompatButton actionButtonOne,
            TextView infoTextOne,
            TextView infoTextTwo,
            AppCompatButton actionButtonTwo,
            AppCompatButton actionButtonThree,
            LinearLayout firstRow,
            TextView infoTextThree,
            TextView infoTextFour,
            AppCompatButton actionButtonFour,
            TextView infoTextFive,
            LinearLayout secondRow,
            ImageView imageView,
            TextView infoTextSix,
            HeaderBinding headerView,
            TextView infoTextSeven,
            AppCompatButton actionButtonFive) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButtonOne = actionButtonOne;
        this.infoTextOne = infoTextOne;
        this.infoTextTwo = infoTextTwo;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
        this.firstRow = firstRow;
        this.infoTextThree = infoTextThree;
        this.infoTextFour = infoTextFour;
        this.actionButtonFour = actionButtonFour;
        this.infoTextFive = infoTextFive;
        this.secondRow = secondRow;
        this.imageView = imageView;
        this.infoTextSix = infoTextSix;
        this.headerView = headerView;
        this.infoTextSeven = infoTextSeven;
        this.actionButtonFive = actionButtonFive;
    }

    /**
     * The profile tab's views (fragment_profile); the views of the other layout stay null.
     */
    public ProfileBinding(
            RelativeLayout rootView,
            TextView coins,
            CardView cvAccount,
            CardView cvFaq,
            CardView cvHistory,
            CardView cvLeaderboard,
            CardView cvNotification,
            CardView cvSetting,
            CardView cvSupport,
            CircleImageView profile,
            TextView promocoin,
            TextView username) {
        // Java requires each final field to be assigned exactly once, so this delegation is what
        // gives them values: rootLayout becomes rootView and the other seventeen become null.
        // Example: after this constructor, rootLayout == rootView, but titleText and headerView
        // are null.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The same RelativeLayout is now reachable through both rootView and rootLayout, so either
        // name gives this layout's root.
        this.rootView = rootView;
        this.coins = coins;
        this.cvAccount = cvAccount;
        this.cvFaq = cvFaq;
        this.cvHistory = cvHistory;
        this.cvLeaderboard = cvLeaderboard;
        this.cvNotification = cvNotification;
        this.cvSetting = cvSetting;
        this.cvSupport = cvSupport;
        this.profile = profile;
        this.promocoin = promocoin;
        this.username = username;
    }
}
