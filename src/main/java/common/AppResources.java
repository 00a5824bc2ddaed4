/*
 * Holds the Android resource ids that style one theme, as plain mutable fields the screens read.
 * The groups are nested static classes, each created along with the instance, so a group such as
 * footer is never null and a member like footer.titleColorRes can be assigned at once. Unset int
 * fields read as 0. Integer fields start as null, which marks the optional ones.
 */
package common;

import common.DrawableSet;

/**
 * The resource ids of one offerwall theme: backgrounds, icons, layouts, fonts, sizes and colours
 * of the loading screen, the shell, the offer lists and details and the transactions screen.
 * Nullable ids are optional; the screens skip them when absent.
 */
public final class AppResources {
    public int iconRes;
    public int indicatorColorRes;
    public Background background = new Background();
    public ProfileAction profileAction = new ProfileAction();
    public int logoRes;
    public int footerColorRes;
    public int secondaryIconRes;
    public Badge badge = new Badge();
    public int layout;
    public int placeholder;
    /**
     * Unlike the groups, stepSet starts as null and must be assigned before use.
     */
    public DrawableSet stepSet;
    public HeaderSet headerSet = new HeaderSet();
    public Icons icons = new Icons();
    public OfferItem offerItem = new OfferItem();
    public OffersHeader offersHeader = new OffersHeader();
    public Transactions transactions = new Transactions();
    public TabStyle tabStyle = new TabStyle();
    public int leftIconRes;
    public Footer footer = new Footer();
    public Status status = new Status();
    public Controls controls = new Controls();
    public Reward reward = new Reward();
    public Title title = new Title();

    /** type 2 uses drawableRes, any other type colorRes. */
    public static final class Background {
        /**
         * Defaults to 0, so an untouched Background takes the colorRes path.
         */
        public int type;
        /**
         * Integer rather than int, so null can mean absent; colorRes follows the same rule.
         */
        public Integer drawableRes;
        public Integer colorRes;
    }

    public static final class ProfileAction {
        public int iconRes;
        public Integer backgroundRes;
        public Integer paddingRes;
        public int actionIconRes;
        public Integer actionBackgroundRes;
    }

    public static final class Badge {
        public Integer badgeRes;
    }

    public static final class HeaderSet {
        public int backgroundRes;
        public Integer paddingRes;
    }

    public static final class Icons {
        public int openIcon;
        public int closedIcon;
    }

    public static final class OfferItem {
        public int layout;
        public int multiStepLayout;
    }

    public static final class OffersHeader {
        public int layout;
        public int spinnerItemLayout;
    }

    public static final class Transactions {
        public int itemLayout;
        public int multiStepItemLayout;
        public int stepLayout;
        public int expandedIcon;
        public int collapsedIcon;
        public int stepCreditedIcon;
        public int stepPendingIcon;
        /**
         * Like the other int ids in Transactions, it reads as 0 when never assigned.
         */
        public int statusFont;
    }

    public static final class TabStyle {
        public int drawableRes;
        public Integer marginRes;
        /**
         * A flag rather than an id; it is false until set.
         */
        public boolean applyMargins;
        public int normalColor;
        public int selectedColor;
    }

    public static final class Footer {
        public int rightIconRes;
        public int footerBackgroundRes;
        /**
         * Unlike its neighbours, not named as a resource id. It is 0 when never assigned.
         */
        public int footerGravity;
        public int titleFontRes;
        public int titleSizeRes;
        public int titleColorRes;
        /**
         * A flag, not a resource id; it is false when not set.
         */
        public boolean titleAllCaps;
        public int footerTextColorRes;
        public int footerTextFontRes;
    }

    public static final class Status {
        public int subtitleFontRes;
        public int subtitleSizeRes;
        public int subtitleColorRes;
        public int statusFontRes;
        public int statusSizeRes;
        public int statusColorRes;
        /**
         * The only optional member of Status. The other six are required ints.
         */
        public Integer subtitlePaddingRes;
    }

    public static final class Controls {
        public int spinnerBackgroundRes;
        public int closeIconRes;
        public int spinnerLayoutRes;
    }

    public static final class Reward {
        public int rewardFontRes;
        public int rewardColorRes;
        public int priceFontRes;
        public int priceColorRes;
        /**
         * headerColorRes and headerHeightRes are Reward's only optional members, and both are null
         * when not set.
         */
        public Integer headerColorRes;
        public Integer headerHeightRes;
    }

    public static final class Title {
        /**
         * The only member of Title. It is an int, so it reads as 0 until assigned.
         */
        public int emptyImageRes;
    }
}
