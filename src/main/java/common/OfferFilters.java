/*
 * Static lookup tables that the class initializer builds once and the offerwall screens share
 * process-wide. One theme is registered under key "1" with the ids of its icons, layouts, fonts
 * and colours. Each fragment key gets a page id, and each page id gets a title. The offer type
 * labels are mapped to their index, and the status drawables and colours are filed per theme. All
 * maps are mutable HashMaps, so any write to them changes what every later lookup returns.
 */
package common;

import android.view.Gravity;

import com.zendetec.point.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The offerwall's lookup tables: the theme of each config theme key, the page id of each config
 * fragment key, the page titles, the offer types of the offers list, the sort orders, the activity
 * filters and the status colours.
 */
public final class OfferFilters {
    /**
     * The theme keys that have entries. "1" is the only key put into APPEARANCES,
     * statusBackgrounds and statusTextColors below, so a lookup with any other key returns null.
     */
    public static final String[] KEYS = {"1"};

    public static final Map<String, AppResources> APPEARANCES = new HashMap<>();

    /**
     * Page id of each fragment key; the same ids are the keys of pageTitles, which ties each
     * fragment to its tab title.
     */
    public static final Map<String, Integer> FRAGMENTS_NUMBER = new HashMap<>();
    public static final Map<Integer, String> pageTitles = new HashMap<>();

    /**
     * Offer type labels in display order. Each label's array index becomes its type id and its
     * spinner position in the static block.
     */
    public static final String[] offerTypes = {"All offers", "Games", "Apps", "Sign ups"};
    /**
     * The same array instance as offerTypes, not a copy, so writing an element through either name
     * changes both.
     */
    public static final String[] FILTERS = offerTypes;
    public static final Map<String, Integer> typeIds = new HashMap<>();
    public static final Map<String, Integer> spinnerPositions = new HashMap<>();

    /**
     * Activity filter labels in display order, with "All activity" at position 0 ahead of the
     * three statuses.
     */
    public static final String[] spinnerItems = {"All activity", "Pending", "Credited", "Rejected"};

    /**
     * Keyed first by theme key and then by status ("pending", "credited", "rejected"). An unknown
     * theme or status yields null at the matching level.
     */
    public static final Map<String, Map<String, Integer>> statusBackgrounds = new HashMap<>();
    public static final Map<String, Map<String, Integer>> statusTextColors = new HashMap<>();

    /** Orders of the offers list; the sort control steps through them in this order. */
    public enum SortType {
        FEATURED,
        HIGHEST_PAYOUT,
        NEWEST
    }

    static {
        // The nested groups such as background, profileAction and footer are written through
        // directly. The AppResources constructor must therefore create them, or these assignments
        // throw NullPointerException.
        AppResources theme = new AppResources();
        theme.iconRes = R.drawable.monlix_logo;
        theme.indicatorColorRes = R.color.monlix_orangeV1;
        theme.background.type = 1;
        theme.background.colorRes = R.color.monlix_background;
        theme.profileAction.iconRes = R.drawable.monlix_ic_profile;
        theme.profileAction.backgroundRes = R.drawable.monlix_round_bg;
        theme.profileAction.paddingRes = R.dimen.monlix_margin_size_6;
        theme.profileAction.actionIconRes = R.drawable.monlix_ic_home;
        theme.profileAction.actionBackgroundRes = R.drawable.monlix_round_bg;
        theme.logoRes = R.drawable.monlix_logo;
        theme.footerColorRes = R.color.monlix_orangeV1;
        theme.secondaryIconRes = R.drawable.monlix_ic_close;
        theme.layout = R.layout.monlix_v1_offer_pop_window;
        theme.placeholder = R.drawable.monlix_placeholder;
        // Step rows in the offer details use this layout, with the check drawable as each step's
        // mark.
        theme.stepSet = new DrawableSet(R.layout.monlix_offer_step, R.drawable.monlix_ic_check);
        theme.headerSet.backgroundRes = R.drawable.monlix_page_bg;
        theme.headerSet.paddingRes = R.dimen.monlix_margin_size_12;
        // The same expand-less/expand-more pair marks the open and closed states here and again in
        // the transactions list below.
        theme.icons.openIcon = R.drawable.monlix_ic_expand_less;
        theme.icons.closedIcon = R.drawable.monlix_ic_expand_more;
        theme.offerItem.layout = R.layout.monlix_offer_item;
        theme.offerItem.multiStepLayout = R.layout.monlix_offer_item_multi_step;
        theme.offersHeader.layout = R.layout.monlix_v1_offers_header;
        theme.offersHeader.spinnerItemLayout = R.layout.monlix_spinner_item;
        theme.transactions.itemLayout = R.layout.monlix_transaction_item;
        theme.transactions.multiStepItemLayout = R.layout.monlix_transaction_item_multi_step;
        theme.transactions.stepLayout = R.layout.monlix_transaction_step;
        theme.transactions.expandedIcon = R.drawable.monlix_ic_expand_less;
        theme.transactions.collapsedIcon = R.drawable.monlix_ic_expand_more;
        // A credited step gets the same check drawable used by the offer details steps; a pending
        // step gets its own icon.
        theme.transactions.stepCreditedIcon = R.drawable.monlix_ic_check;
        theme.transactions.stepPendingIcon = R.drawable.monlix_ic_pending;
        theme.transactions.statusFont = R.font.monlix_font;
        theme.tabStyle.drawableRes = R.drawable.monlix_page_bg;
        theme.tabStyle.applyMargins = true;
        theme.tabStyle.normalColor = R.color.monlix_text_secondary;
        theme.tabStyle.selectedColor = R.color.monlix_orangeV1;
        theme.leftIconRes = R.drawable.monlix_ic_wallet;
        theme.footer.rightIconRes = R.drawable.monlix_logo;
        theme.footer.footerBackgroundRes = R.drawable.monlix_page_bg;
        // Gravity.CENTER centres the footer's content on both axes.
        theme.footer.footerGravity = Gravity.CENTER;
        theme.footer.titleFontRes = R.font.monlix_font;
        theme.footer.titleSizeRes = R.dimen.monlix_text_size_16;
        theme.footer.titleColorRes = R.color.monlix_text_primary;
        theme.footer.footerTextColorRes = R.color.monlix_text_secondary;
        theme.footer.footerTextFontRes = R.font.monlix_font;
        theme.status.subtitleFontRes = R.font.monlix_font;
        theme.status.subtitleSizeRes = R.dimen.monlix_text_size_14;
        theme.status.subtitleColorRes = R.color.monlix_text_secondary;
        theme.status.statusFontRes = R.font.monlix_font;
        theme.status.statusSizeRes = R.dimen.monlix_text_size_14;
        theme.status.statusColorRes = R.color.monlix_text_primary;
        theme.controls.spinnerBackgroundRes = R.drawable.monlix_page_bg;
        theme.controls.closeIconRes = R.drawable.monlix_ic_close;
        theme.controls.spinnerLayoutRes = R.layout.monlix_spinner_item;
        theme.reward.rewardFontRes = R.font.monlix_font;
        theme.reward.rewardColorRes = R.color.monlix_orangeV1;
        theme.reward.priceFontRes = R.font.monlix_font;
        theme.reward.priceColorRes = R.color.monlix_text_primary;
        theme.reward.headerColorRes = R.color.monlix_header;
        theme.title.emptyImageRes = R.drawable.monlix_ic_empty;
        // The map holds this same object, so any later write to a theme field shows through every
        // lookup of "1".
        APPEARANCES.put("1", theme);

        // Page ids 0 to 2 line up with the titles below. For example, "ads" is page 2 and is
        // titled "Partners", not "Ads".
        FRAGMENTS_NUMBER.put("surveys", 0);
        FRAGMENTS_NUMBER.put("offers", 1);
        FRAGMENTS_NUMBER.put("ads", 2);
        pageTitles.put(0, "Surveys");
        pageTitles.put(1, "Offers");
        pageTitles.put(2, "Partners");

        // Index i becomes both the type id and the spinner position. For example, "Sign ups" gets
        // 3 in both maps, so reordering offerTypes renumbers both maps together.
        for (int i = 0; i < offerTypes.length; i++) {
            typeIds.put(offerTypes[i], i);
            spinnerPositions.put(offerTypes[i], i);
        }

        // Status drawables for theme "1". The text colours below use the same three status keys,
        // so a status string finds its background and its text colour by one key.
        Map<String, Integer> backgrounds = new HashMap<>();
        backgrounds.put("pending", R.drawable.monlix_status_pending);
        backgrounds.put("credited", R.drawable.monlix_status_credited);
        backgrounds.put("rejected", R.drawable.monlix_status_rejected);
        statusBackgrounds.put("1", backgrounds);
        Map<String, Integer> textColors = new HashMap<>();
        textColors.put("pending", R.color.monlix_status_pending_text);
        textColors.put("credited", R.color.monlix_status_credited_text);
        textColors.put("rejected", R.color.monlix_status_rejected_text);
        statusTextColors.put("1", textColors);
    }
}
