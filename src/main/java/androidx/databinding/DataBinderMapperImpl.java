/*
 * Maps a bound layout to its binding class. Two parallel arrays pair each layout name with its
 * resource id by position. getDataBinder finds the id's index, checks the root view's tag against
 * the name at that index, then picks the binding class by the same index in a switch; getLayoutId
 * goes the other way, from a tag to an id. The arrays and the switch cases must stay in the same
 * order, because inserting an entry shifts every later index and each later case would then build
 * the wrong binding.
 */
package androidx.databinding;

import android.view.View;

import com.zendetec.point.BR;
import com.zendetec.point.R;

import java.util.Collections;
import java.util.List;

import app.ui.binding2.DiscoverSearchBinding;
import app.ui.binding2.FeaturedListBindingImpl;
import app.ui.binding2.FeaturedRecyclerBinding;
import app.ui.binding2.FeaturedSearchBinding;
import app.ui.binding2.FeaturedSearchBinding2;
import app.ui.binding2.LoadingStateBinding;
import app.ui.binding2.MainActivityBinding;
import app.ui.binding2.MonlixRewardsBinding;
import app.ui.binding2.MonlixSearchBindingImpl;
import app.ui.binding2.MonlixV4OfferPopupBinding;
import app.ui.binding2.MonlixV5OfferPopupBinding;
import app.ui.binding2.OfferPopV1Binding;
import app.ui.binding2.OfferPopV6Binding;
import app.ui.binding2.OfferPopupV2BindingImpl;
import app.ui.binding2.OfferPopupV3Binding;
import app.ui.binding2.OfferPopupV7BindingImpl;
import app.ui.binding2.OfferPopupV8Binding;
import app.ui.binding2.OfferSearchSortBinding;
import app.ui.binding2.RecyclerListBinding;
import app.ui.binding2.RecyclerListBindingImpl;
import app.ui.binding2.SearchBindingImpl;
import app.ui.binding2.SearchDiscoverBinding;
import app.ui.binding2.SearchDiscoverContentBinding;
import app.ui.binding2.SearchFilterBinding;
import app.ui.binding2.SearchFiltersAltBinding;
import app.ui.binding2.SearchFiltersBinding;
import app.ui.binding2.SearchLegacyBindingImpl;
import app.ui.binding2.SearchResultsBinding;
import app.ui.binding2.SortFilterBinding;
import app.ui.binding2.SortFiltersBinding;
import app.ui.binding2.TabPagerLayoutBinding;
import app.ui.binding2.TransactionCardBinding;
import app.ui.binding2.TransactionDetailsBinding;
import app.ui.binding2.TransactionStepsBinding;
import app.ui.binding2.TransactionStepsBinding2;
import app.ui.binding2.TransactionStepsBinding3;
import app.ui.binding2.TransactionStepsBindingImpl;
import app.ui.binding2.TransactionStepsItemBinding;
import app.ui.binding2.TransactionStepsLegacyBindingImpl;

/**
 * The mapper DataBindingUtil instantiates by name: the data-binding compiler writes it from the
 * bound layouts. Each bound layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Bound layouts, in the order of LAYOUT_IDS. */
    static final String[] LAYOUT_NAMES = {
            "monlix_main_activity", "monlix_loading_screen", "monlix_transaction_fragment",
            "monlix_offer_search_activity", "monlix_home_fragment",
            "monlix_offers_fragment", "monlix_history_fragment", "monlix_profile_fragment",
            "monlix_v1_offer_pop_window", "monlix_v2_offer_pop_window", "monlix_v3_offer_pop_window",
            "monlix_v4_offer_pop_window", "monlix_v5_offer_pop_window", "monlix_v6_offer_pop_window",
            "monlix_v7_offer_pop_window", "monlix_v8_offer_pop_window",
            "monlix_v1_offer_item_in_pop_window", "monlix_v2_offer_item_in_pop_window",
            "monlix_v3_offer_item_in_pop_window", "monlix_v4_offer_item_in_pop_window",
            "monlix_v5_offer_item_in_pop_window", "monlix_v6_offer_item_in_pop_window",
            "monlix_v7_offer_item_in_pop_window", "monlix_v8_offer_item_in_pop_window",
            "monlix_v1_offers_header", "monlix_v2_offers_header", "monlix_v3_offers_header",
            "monlix_v4_offers_header", "monlix_v5_offers_header", "monlix_v6_offers_header",
            "monlix_v7_offers_header",
            "monlix_v1_search_header", "monlix_v2_search_header", "monlix_v3_search_header",
            "monlix_v4_search_header", "monlix_v5_search_header", "monlix_v6_search_header",
            "monlix_v7_search_header", "monlix_v8_search_header"};

    /**
     * Must match LAYOUT_NAMES in length and order: 39 entries, indices 0 to 38. The id at index i
     * is the layout whose root tag is "layout/" plus LAYOUT_NAMES[i] plus "_0".
     */
    static final int[] LAYOUT_IDS = {
            R.layout.monlix_main_activity, R.layout.monlix_loading_screen, R.layout.monlix_transaction_fragment,
            R.layout.monlix_offer_search_activity, R.layout.monlix_home_fragment,
            R.layout.monlix_offers_fragment, R.layout.monlix_history_fragment, R.layout.monlix_profile_fragment,
            R.layout.monlix_v1_offer_pop_window, R.layout.monlix_v2_offer_pop_window, R.layout.monlix_v3_offer_pop_window,
            R.layout.monlix_v4_offer_pop_window, R.layout.monlix_v5_offer_pop_window, R.layout.monlix_v6_offer_pop_window,
            R.layout.monlix_v7_offer_pop_window, R.layout.monlix_v8_offer_pop_window,
            R.layout.monlix_v1_offer_item_in_pop_window, R.layout.monlix_v2_offer_item_in_pop_window,
            R.layout.monlix_v3_offer_item_in_pop_window, R.layout.monlix_v4_offer_item_in_pop_window,
            R.layout.monlix_v5_offer_item_in_pop_window, R.layout.monlix_v6_offer_item_in_pop_window,
            R.layout.monlix_v7_offer_item_in_pop_window, R.layout.monlix_v8_offer_item_in_pop_window,
            R.layout.monlix_v1_offers_header, R.layout.monlix_v2_offers_header, R.layout.monlix_v3_offers_header,
            R.layout.monlix_v4_offers_header, R.layout.monlix_v5_offers_header, R.layout.monlix_v6_offers_header,
            R.layout.monlix_v7_offers_header,
            R.layout.monlix_v1_search_header, R.layout.monlix_v2_search_header, R.layout.monlix_v3_search_header,
            R.layout.monlix_v4_search_header, R.layout.monlix_v5_search_header, R.layout.monlix_v6_search_header,
            R.layout.monlix_v7_search_header, R.layout.monlix_v8_search_header};

    /**
     * Builds the binding for a single-root layout. An id not in LAYOUT_IDS yields null before the
     * tag is read, so views of unrelated layouts need no tag. A known id with a missing or
     * mismatched tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag is reported as a RuntimeException, apart from the IllegalArgumentException a
        // mismatched tag gets below.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = LAYOUT_NAMES[index];
        // The tag is compared with equals, so a non-String tag, or one that differs in case or
        // suffix, counts as mismatched. Example: the id at index 1 needs the tag "layout/" plus
        // LAYOUT_NAMES[1] plus "_0"; a view tagged for index 0 but passed with that id throws
        // here, naming LAYOUT_NAMES[1].
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Case numbers are positions in the two arrays, so case 1 serves the layout at
        // LAYOUT_NAMES[1] and LAYOUT_IDS[1].
        switch (index) {
            case 0: return new MainActivityBinding(component, view);
            case 1: return new LoadingStateBinding(component, view);
            case 2: return new MonlixRewardsBinding(component, view);
            case 3: return new FeaturedRecyclerBinding(component, view);
            case 4: return new TabPagerLayoutBinding(component, view);
            case 5: return new FeaturedListBindingImpl(component, view);
            case 6: return new RecyclerListBinding(component, view);
            case 7: return new RecyclerListBindingImpl(component, view);
            case 8: return new OfferPopV1Binding(component, view);
            case 9: return new OfferPopupV2BindingImpl(component, view);
            case 10: return new OfferPopupV3Binding(component, view);
            case 11: return new MonlixV4OfferPopupBinding(component, view);
            case 12: return new MonlixV5OfferPopupBinding(component, view);
            case 13: return new OfferPopV6Binding(component, view);
            case 14: return new OfferPopupV7BindingImpl(component, view);
            case 15: return new OfferPopupV8Binding(component, view);
            case 16: return new TransactionStepsBindingImpl(component, view);
            case 17: return new TransactionStepsItemBinding(component, view);
            case 18: return new TransactionCardBinding(component, view);
            case 19: return new TransactionStepsBinding2(component, view);
            case 20: return new TransactionStepsBinding3(component, view);
            case 21: return new TransactionStepsLegacyBindingImpl(component, view);
            case 22: return new TransactionStepsBinding(component, view);
            case 23: return new TransactionDetailsBinding(component, view);
            case 24: return new MonlixSearchBindingImpl(component, view);
            // OfferSearchSortAltBinding binds the same layout as OfferSearchSortBinding.
            case 25: return new OfferSearchSortBinding(component, view);
            case 26: return new SearchFilterBinding(component, view);
            case 27: return new SearchFiltersAltBinding(component, view);
            case 28: return new SearchFiltersBinding(component, view);
            case 29: return new SortFilterBinding(component, view);
            case 30: return new SortFiltersBinding(component, view);
            case 31: return new DiscoverSearchBinding(component, view);
            case 32: return new FeaturedSearchBinding(component, view);
            case 33: return new FeaturedSearchBinding2(component, view);
            case 34: return new SearchBindingImpl(component, view);
            case 35: return new SearchDiscoverBinding(component, view);
            case 36: return new SearchDiscoverContentBinding(component, view);
            case 37: return new SearchLegacyBindingImpl(component, view);
            // Only index 38, the last entry, reaches default, since negative indices returned
            // earlier. A layout appended at index 39 without its own case would also land here.
            default: return new SearchResultsBinding(component, view);
        }
    }

    /**
     * Whatever the id, this overload yields null, and the views array is not read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a <merge> root.
        return null;
    }

    /**
     * Reverses getDataBinder's tag rule: the first name whose "layout/<name>_0" form equals the
     * tag gives the id at the same index. Example: a tag built from LAYOUT_NAMES[2] returns
     * LAYOUT_IDS[2].
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the scan. It and any unmatched tag both give 0, which is never a valid
        // resource id.
        if (tag != null) {
            for (int i = 0; i < LAYOUT_NAMES.length; i++) {
                // The expected tag is rebuilt for each entry, so the scan costs one string
                // concatenation per layout until a match.
                if (tag.equals("layout/" + LAYOUT_NAMES[i] + "_0")) {
                    return LAYOUT_IDS[i];
                }
            }
        }
        return 0;
    }

    /**
     * Only three binding variable ids have names here; any other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        if (id == BR._all) return "_all";
        if (id == BR.state) return "state";
        if (id == BR.viewData) return "viewData";
        return null;
    }

    /**
     * No other mappers are listed, so lookups for layouts outside these arrays end in this class
     * with null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Linear scan that returns the first matching position, or -1 when the id is absent. If an id
     * appeared twice, only its first position would ever be used.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
