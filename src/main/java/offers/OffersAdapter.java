/*
 * Feeds offers to a RecyclerView in which position 0 is always a header holding the offer-type
 * spinner and the sort and search controls, and position n shows offer n - 1. Every offer lookup
 * therefore subtracts one, and getItemCount adds one. getItemViewType returns 2 for the header, 1
 * for a multi-reward offer with at least one step, and 0 for any other offer. onCreateViewHolder
 * picks a layout from that type, and onBindViewHolder fills whichever views that layout has.
 * Choosing a spinner entry reaches reloadOffers through SortSelectionListener, which launches
 * LoadOffersCoroutine with the type id for the chosen label. The initialLoad and
 * ignoreNextSelection flags together decide which spinner events start a load.
 */
package offers;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sysalin.ui.components.squareprogressbar.SquareProgressView;
import com.zendetec.point.R;

import app.ui.textfield.ActionClickListener;

import fragments.LoadOffersCoroutine;
import fragments.OffersFragment;

import common.AppResources;
import common.OfferFilters;

import utils.PrefsProvider;

import campaigns.CampaignEntity;
import campaigns.OfferStep;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OffersAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Spinner label of the current offer type. It starts as "All offers" and SortSelectionListener
     * replaces it with each handled selection.
     */
    public String selectedFilter;
    /**
     * Sort order passed to each load.
     */
    public OfferFilters.SortType sortType;
    /**
     * Null for the search-screen adapter. In that case loads run in the activity's lifecycle scope
     * instead.
     */
    public final OffersFragment fragment;
    /**
     * Offers shown below the header. Offer i sits at adapter position i + 1.
     */
    public ArrayList<CampaignEntity> offers;
    /**
     * True until the first handled spinner selection. While it is true, header binds leave
     * ignoreNextSelection false.
     */
    public boolean initialLoad;
    /**
     * When true, SortSelectionListener drops the next selection event and clears this flag.
     */
    public boolean ignoreNextSelection;
    /**
     * Passed to each load and reset to 0 whenever the offer type changes.
     */
    public int filterIndex = 0;
    /** At most this many offers are shown; 0 shows them all. */
    public int limit;
    /**
     * Supplies the layout and drawable resource ids for items and the header.
     */
    public final AppResources appResources;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        int itemViewType = offerViewHolder.getItemViewType();
        // Every row except the header at position 0 shows an offer
        if (itemViewType != 2) {
            TextView titleView = offerViewHolder.titleView;
            if (titleView != null) {
                // Adapter position p maps to offers[p - 1]. A null title skips setText, so the
                // view keeps whatever text it already had.
                String html = this.offers.get(position - 1).getTitle();
                if (html != null) {
                    // On API 24 and later, HtmlCompat.fromHtml is used. Older devices fall back to
                    // the single-argument Html.fromHtml.
                    titleView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
                }
            }
            TextView descriptionView = offerViewHolder.descriptionView;
            if (descriptionView != null) {
                String html2 = this.offers.get(position - 1).getDescription();
                if (html2 != null) {
                    descriptionView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(html2, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html2));
                }
            }
            TextView oldPointsView = offerViewHolder.oldPointsView;
            if (oldPointsView != null) {
                // The old-points view appears only for a boosted offer. It then shows the normal
                // payout while the points view shows the boosted one, so a payout of 50 boosted to
                // 75 shows +50 beside +75. Without a boost, only +50 appears in the points view.
                oldPointsView.setVisibility(this.offers.get(position - 1).boostedPayout != null ? 0 : 8);
            }
            if (this.offers.get(position - 1).boostedPayout != null) {
                TextView oldPoints = offerViewHolder.oldPointsView;
                if (oldPoints != null) {
                    oldPoints.setText("+" + this.offers.get(position - 1).getPayout());
                }
                TextView pointsView = offerViewHolder.pointsView;
                if (pointsView != null) {
                    pointsView.setText("+" + this.offers.get(position - 1).boostedPayout);
                }
            } else {
                TextView pointsView = offerViewHolder.pointsView;
                if (pointsView != null) {
                    pointsView.setText("+" + this.offers.get(position - 1).getPayout());
                }
            }
            TextView currencyView = offerViewHolder.currencyView;
            if (currencyView != null) {
                currencyView.setText(this.offers.get(position - 1).getCurrency());
            }
            CampaignEntity campaignEntity = this.offers.get(position - 1);
            // The bound offer is stored on the holder at every bind, so the holder always carries
            // the offer it currently shows.
            offerViewHolder.offer = campaignEntity;
            ImageView imageView = offerViewHolder.imageView;
            if (imageView != null) {
                // Images are requested at 100 by 100 pixels, cached on disk in all forms, fitted
                // to the centre and faded in over the placeholder.
                BaseRequestOptions request = (RequestBuilder) Glide.with(offerViewHolder.itemView.getContext())
                        .load(this.offers.get(position - 1).getImage()).apply(new RequestOptions().override(100, 100)).diskCacheStrategy(DiskCacheStrategy.ALL);
                ((RequestBuilder) ((RequestBuilder) request.fitCenter()).transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(ContextCompat.getDrawable(offerViewHolder.itemView.getContext(), this.appResources.placeholder))).into(imageView);
            }
            // Type 1 is given only to offers with a non-empty steps list, so the count reads 0/n,
            // for example 0/3 for three steps. The progress view is given a fixed value of 5.
            if (offerViewHolder.getItemViewType() == 1) {
                TextView stepsCountView = offerViewHolder.stepsCountView;
                if (stepsCountView != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("0/");
                    List<OfferStep> steps = this.offers.get(position - 1).getSteps();
                    builder.append(steps != null ? Integer.valueOf(steps.size()) : null);
                    stepsCountView.setText(builder.toString());
                }
                SquareProgressView squareProgressView = offerViewHolder.progressView;
                if (squareProgressView != null) {
                    squareProgressView.setProgress(5.0);
                }
            }
            View newUsersView = offerViewHolder.newUsersView;
            if (newUsersView != null) {
                // The new-users badge is hidden only when forAllUsers is TRUE. A false or null
                // value shows it.
                newUsersView.setVisibility(Boolean.TRUE.equals(this.offers.get(position - 1).getForAllUsers()) ? 8 : 0);
            }
            View androidStatusView = offerViewHolder.androidStatusView;
            if (androidStatusView != null) {
                ArrayList<String> platforms = this.offers.get(position - 1).getPlatforms();
                // The Android badge shows only when the platforms list exists and contains the
                // exact string android.
                androidStatusView.setVisibility((platforms == null || !platforms.contains("android")) ? 8 : 0);
            }
            View multirewardView = offerViewHolder.multirewardView;
            if (multirewardView != null) {
                // The multi-reward and complete-task badges always take opposite states, so when
                // both views exist exactly one is visible. A null multiReward counts as false.
                multirewardView.setVisibility(Boolean.TRUE.equals(this.offers.get(position - 1).getMultiReward()) ? 0 : 8);
            }
            View completeTaskView = offerViewHolder.completeTaskView;
            if (completeTaskView != null) {
                completeTaskView.setVisibility(!Boolean.TRUE.equals(this.offers.get(position - 1).getMultiReward()) ? 0 : 8);
            }
            // A new listener is set on every bind so it refers to this adapter and the holder that
            // now shows this offer.
            offerViewHolder.itemView.setOnClickListener(new OfferItemClickListener(0, this, offerViewHolder));
            return;
        }
        // From here on only the header row (type 2) is bound.
        View sortFiltersLayout = offerViewHolder.sortFiltersLayout;
        if (sortFiltersLayout != null) {
            sortFiltersLayout.setOnClickListener(new OfferClickListener(this, 0));
        }
        View searchContainer = offerViewHolder.searchContainer;
        if (searchContainer != null) {
            searchContainer.setOnClickListener(new ActionClickListener(this, 2));
        }
        AppCompatSpinner appCompatSpinner = offerViewHolder.offerTypeSpinner;
        if (appCompatSpinner != null) {
            // The spinner adapter is rebuilt from OfferFilters.offerTypes on every header bind.
            appCompatSpinner.setAdapter(new ArrayAdapter(this.activity, this.appResources.offersHeader.spinnerItemLayout, OfferFilters.offerTypes));
        }
        // Skips the selection event fired when the spinner gets rebound
        this.ignoreNextSelection = !this.initialLoad;
        if (appCompatSpinner != null) {
            // On the first header bind initialLoad is still true, so ignoreNextSelection stays
            // false. The spinner's first selection event is then handled and starts the initial
            // load. After that, each rebind drops one event.
            appCompatSpinner.setOnItemSelectedListener(new SortSelectionListener(this));
        }
        // Moves the spinner back to the entry for selectedFilter. A label missing from
        // spinnerPositions leaves the spinner where setAdapter put it.
        Integer selectedPosition = (Integer) OfferFilters.spinnerPositions.get(this.selectedFilter);
        if (selectedPosition != null) {
            int intValue = selectedPosition.intValue();
            if (appCompatSpinner != null) {
                appCompatSpinner.setSelection(intValue);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppResources appResources = this.appResources;
        // Type 0 uses the single-offer layout and 2 the header layout. Any other value, which is 1
        // from getItemViewType, uses the multi-step layout.
        int layout = viewType != 0 ? viewType != 2 ? appResources.offerItem.multiStepLayout : appResources.offersHeader.layout : appResources.offerItem.layout;
        return new OfferViewHolder(PrefsProvider.inflate(viewGroup, layout, false));
    }

    /**
     * selectedFilter must be a key of OfferFilters.typeIds. Otherwise the lookup is null and
     * intValue() throws NullPointerException.
     */
    public final void reloadOffers() {
        Object obj = OfferFilters.typeIds.get(this.selectedFilter);
        int typeId = ((Number) obj).intValue();
        // Without a fragment the activity's lifecycle scope is used. The load is then tied to that
        // owner's lifecycle, and the coroutine receives this adapter along with the type id
        // computed above.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment != null ? this.fragment : this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadOffersCoroutine(this, typeId, this.sortType, this.filterIndex).run(continuation));
    }

    /**
     * The search screen's adapter: no page fragment, the first sort order, and 12 offers until the
     * list is paged further.
     */
    public OffersAdapter(AppCompatActivity activity, AppResources appResources) {
        this(activity, null, OfferFilters.SortType.values()[0], appResources);
        this.limit = 12;
    }

    /** Loads the list again with the current limit. */
    public final void refresh() {
        reloadOffers();
    }

    /**
     * Starts on the "All offers" type with an empty list and initialLoad true, so only the header
     * shows until a load fills offers.
     */
    public OffersAdapter(AppCompatActivity activity, OffersFragment offersFragment, OfferFilters.SortType sortType, AppResources appResources) {
        this.activity = activity;
        this.fragment = offersFragment;
        this.appResources = appResources;
        this.sortType = sortType;
        this.selectedFilter = "All offers";
        this.offers = new ArrayList<>();
        this.initialLoad = true;
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header, so an empty offers list still shows it.
        return this.offers.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 2 for position 0. An offer gets 1 only when multiReward is TRUE and steps is
        // non-null and non-empty; for example, a multi-reward offer with null steps gets 0.
        if (position == 0) {
            return 2;
        }
        return (Boolean.TRUE.equals(this.offers.get(position - 1).getMultiReward()) && (this.offers.get(position - 1).getSteps() == null ? 0 : this.offers.get(position - 1).getSteps().size()) > 0) ? 1 : 0;
    }

    /**
     * Holds whichever views the inflated layout contains. findViewById returns null for the rest,
     * which is why binding checks each view before use.
     */
    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public CampaignEntity offer;
        public final TextView androidStatusView;
        public final TextView completeTaskView;
        public final TextView currencyView;
        public final TextView descriptionView;
        public final LinearLayout sortFiltersLayout;
        public final TextView multirewardView;
        public final TextView newUsersView;
        public final ImageView imageView;
        public final TextView oldPointsView;
        public final TextView pointsView;
        public final SquareProgressView progressView;
        public final CardView searchContainer;
        public final AppCompatSpinner offerTypeSpinner;
        public final TextView stepsCountView;
        public final TextView titleView;

        public OfferViewHolder(View rootView) {
            super(rootView);
            this.titleView = (TextView)rootView.findViewById(R.id.offerTitle);
            this.descriptionView = (TextView)rootView.findViewById(R.id.offerDescription);
            this.pointsView = (TextView)rootView.findViewById(R.id.offerPoints);
            this.oldPointsView = (TextView)rootView.findViewById(R.id.offerOldPoints);
            this.currencyView = (TextView)rootView.findViewById(R.id.offerCurrency);
            this.imageView = (ImageView)rootView.findViewById(R.id.offerImage);
            this.progressView = (SquareProgressView)rootView.findViewById(R.id.offerProgress);
            this.stepsCountView = (TextView)rootView.findViewById(R.id.offerStepsCount);
            TextView startOfferButton = (TextView)rootView.findViewById(R.id.startOfferBtn);
            this.androidStatusView = (TextView)rootView.findViewById(R.id.status_item_android);
            this.multirewardView = (TextView)rootView.findViewById(R.id.status_item_multireward);
            this.completeTaskView = (TextView)rootView.findViewById(R.id.status_item_complete_task);
            this.newUsersView = (TextView)rootView.findViewById(R.id.status_item_new_users);
            this.sortFiltersLayout = (LinearLayout)rootView.findViewById(R.id.sortFilters);
            TextView monlixSearchKeyword = (TextView)rootView.findViewById(R.id.monlixSearchKeyword);
            TextView monlixSortText = (TextView)rootView.findViewById(R.id.monlixSortText);
            ImageView monlixSortIcon = (ImageView)rootView.findViewById(R.id.monlixSortIcon);
            ImageView monlixArrowDown = (ImageView)rootView.findViewById(R.id.monlixArrowDown);
            this.searchContainer = (CardView)rootView.findViewById(R.id.searchContainer);
            this.offerTypeSpinner = (AppCompatSpinner)rootView.findViewById(R.id.offerTypeSpinner);
            // The progress view, present only in layouts that have one, is drawn 3 dp wide in the
            // orange colour resource and then redrawn.
            SquareProgressView squareProgressView = this.progressView;
            if(squareProgressView != null) {
                squareProgressView.setWidthInDp(3);
            }
            SquareProgressView squareProgressView2 = this.progressView;
            if(squareProgressView2 != null) {
                squareProgressView2.setColor(ContextCompat.getColor(rootView.getContext(), R.color.monlix_orangeV1));
            }
            SquareProgressView squareProgressView3 = this.progressView;
            if(squareProgressView3 != null) {
                squareProgressView3.invalidate();
            }
        }
    }

}
