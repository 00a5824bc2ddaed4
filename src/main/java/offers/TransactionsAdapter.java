/*
 * Shows transactions in a RecyclerView, one row each, using a multi-step layout for transactions
 * that have steps. Binding fills the title, payout, status with theme-dependent colours, id and
 * image. Multi-step rows also get a done-steps count, a progress value and a click listener that
 * expands or collapses their steps. The ids of expanded rows live in expandedIds;
 * ItemClickListener changes the set and onBindViewHolder reads it, so the state survives row
 * recycling. bindSteps rebuilds a row's step views from scratch, both on bind and on each toggle.
 */
package offers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sysalin.ui.components.squareprogressbar.SquareProgressView;
import com.zendetec.point.R;

import config.AppConfig;

import transactions.Transaction;
import transactions.TransactionStep;

import common.AppResources;
import common.OfferFilters;

import utils.PrefsProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class TransactionsAdapter extends RecyclerView.Adapter {
    /**
     * Transactions shown, one per position. Every entry needs a non-null steps list, because
     * getItemViewType reads its size.
     */
    public ArrayList<Transaction> offers;
    /**
     * Ids of rows whose steps are expanded. The set starts empty, so every row starts collapsed.
     */
    public final LinkedHashSet expandedIds;
    public final AppResources appResources;
    /**
     * Supplies the theme that selects the status colour maps.
     */
    public final AppConfig config;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        TextView textView = transactionViewHolder.titleView;
        String html = this.offers.get(position).getTitle();
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
        // The payout's string form is parsed as a BigDecimal and printed back, so a value whose
        // string is 1.0E-4 shows as 0.00010. A string that is not a decimal throws
        // NumberFormatException. A space and the currency follow.
        String bigDecimal = new BigDecimal(String.valueOf(this.offers.get(position).getPayout())).toString();
        transactionViewHolder.payoutView.setText(bigDecimal + ' ' + this.offers.get(position).getCurrency());
        String status = String.valueOf(this.offers.get(position).getStatus());
        TextView statusView = transactionViewHolder.statusView;
        statusView.setText(status);
        statusView.setTypeface(ResourcesCompat.getFont(transactionViewHolder.itemView.getContext(), this.appResources.transactions.statusFont));
        // Status colours depend on the current theme
        Map backgrounds = (Map) OfferFilters.statusBackgrounds.getOrDefault(this.config.getTheme(), null);
        // The background and text colour resource ids are looked up by theme and then by status.
        // Each status shown therefore needs an entry in both maps for the current theme.
        Integer background = backgrounds != null ? (Integer) backgrounds.get(this.offers.get(position).getStatus()) : null;
        Context context = transactionViewHolder.itemView.getContext();
        statusView.setBackground(ContextCompat.getDrawable(context, background));
        Map<String, Integer> textColors = OfferFilters.statusTextColors.getOrDefault(this.config.getTheme(), null);
        Integer textColor = textColors != null ? textColors.get(this.offers.get(position).getStatus()) : null;
        Context context2 = transactionViewHolder.itemView.getContext();
        statusView.setTextColor(ContextCompat.getColor(context2, textColor.intValue()));
        String transactionId = String.valueOf(this.offers.get(position).getId());
        TextView transactionIdView = transactionViewHolder.transactionIdView;
        transactionIdView.setText(transactionId);
        ((RequestBuilder) ((RequestBuilder) Glide.with(transactionViewHolder.itemView.getContext()).load(this.offers.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(ContextCompat.getDrawable(transactionViewHolder.itemView.getContext(), this.appResources.placeholder))).into(transactionViewHolder.imageView);
        // Only view type 1, a transaction with at least one step, gets the step count, progress,
        // expand state and click listener here.
        if (transactionViewHolder.getItemViewType() == 1) {
            TextView stepsToggle = transactionViewHolder.stepsToggle;
            if (stepsToggle != null) {
                stepsToggle.setVisibility(0);
            }
            ArrayList<TransactionStep> steps = this.offers.get(position).getSteps();
            boolean isCollection = steps instanceof Collection;
            int completedSteps = 0;
            if (!isCollection || !steps.isEmpty()) {
                Iterator<TransactionStep> iterator = steps.iterator();
                // Counts steps whose status is anything other than exactly clicked; the check
                // throws only if the count overflows. For the statuses clicked, credited and
                // pending the count is 2.
                int count = 0;
                // Every step past the "clicked" status counts as done
                while (iterator.hasNext()) {
                    if (!iterator.next().getStatus().contentEquals("clicked") && (count = count + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                completedSteps = count;
            }
            TextView stepsCountView = transactionViewHolder.stepsCountView;
            if (stepsCountView != null) {
                stepsCountView.setText(completedSteps + "/" + this.offers.get(position).getSteps().size());
            }
            // Progress is the floored percentage of done steps, so 2 of 3 gives floor(66.67) = 66.
            // The list is non-empty in this branch, so the division is never by zero.
            double floor = Math.floor((double) completedSteps / this.offers.get(position).getSteps().size() * 100);
            SquareProgressView squareProgressView = transactionViewHolder.progressView;
            if (squareProgressView != null) {
                squareProgressView.setProgress(floor);
            }
            // The expanded state comes from expandedIds, so a recycled holder shows the state of
            // the transaction it now binds, not that of its previous one.
            boolean contains = this.expandedIds.contains(this.offers.get(position).getId());
            Transaction transaction = this.offers.get(position);
            bindSteps(transactionViewHolder, transaction, contains);
            View stepsContainer = transactionViewHolder.stepsContainer;
            if (stepsContainer != null) {
                stepsContainer.setVisibility(contains ? 0 : 8);
            }
            View stepsScroller = transactionViewHolder.stepsScroller;
            if (stepsScroller != null) {
                stepsScroller.setVisibility(contains ? 0 : 8);
            }
            Context context3 = transactionViewHolder.itemView.getContext();
            int icon = contains ? this.appResources.transactions.expandedIcon : this.appResources.transactions.collapsedIcon;
            Drawable drawable = ContextCompat.getDrawable(context3, icon);
            if (stepsToggle != null) {
                stepsToggle.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
            }
            // The listener captures this bind's position and is replaced on each rebind.
            transactionViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, transactionViewHolder));
        }
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 0 for a transaction without steps and 1 otherwise. getSteps must not return
        // null.
        return this.offers.get(position).getSteps().size() == 0 ? 0 : 1;
    }

    /**
     * titleView, transactionIdView, statusView, payoutView and imageView are used without null
     * checks, so both item layouts must contain them. The step-related views are optional and are
     * checked before use.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView transactionIdView;
        public final TextView statusView;
        public final TextView payoutView;
        public final SquareProgressView progressView;
        public final TextView stepsToggle;
        public final ImageView imageView;
        public final LinearLayout stepsContainer;
        public final TextView stepsCountView;
        public final ScrollView stepsScroller;

        public TransactionViewHolder(View view) {
            super(view);
            View title = view.findViewById(R.id.title);
            this.titleView = (TextView) title;
            View transactionId = view.findViewById(R.id.transactionId);
            this.transactionIdView = (TextView) transactionId;
            View status = view.findViewById(R.id.status);
            this.statusView = (TextView) status;
            View payout = view.findViewById(R.id.payout);
            this.payoutView = (TextView) payout;
            this.progressView = (SquareProgressView) view.findViewById(R.id.transactionProgress);
            this.stepsToggle = (TextView) view.findViewById(R.id.stepsToggle);
            View transactionImage = view.findViewById(R.id.transactionImage);
            this.imageView = (ImageView) transactionImage;
            this.stepsContainer = (LinearLayout) view.findViewById(R.id.stepsContainer);
            this.stepsCountView = (TextView) view.findViewById(R.id.stepsCount);
            this.stepsScroller = (ScrollView) view.findViewById(R.id.stepsScroller);
            // The progress view is styled 3 dp wide in the orange colour resource and then
            // redrawn, as in the offers list.
            SquareProgressView squareProgressView = this.progressView;
            if (squareProgressView != null) {
                squareProgressView.setWidthInDp(3);
            }
            SquareProgressView squareProgressView2 = this.progressView;
            if (squareProgressView2 != null) {
                squareProgressView2.setColor(ContextCompat.getColor(view.getContext(), R.color.monlix_orangeV1));
            }
            SquareProgressView squareProgressView3 = this.progressView;
            if (squareProgressView3 != null) {
                squareProgressView3.invalidate();
            }
        }
    }

    /**
     * Starts with no expanded rows and uses the given list as the data set.
     */
    public TransactionsAdapter(ArrayList<Transaction> dataSource, AppResources appResources, AppConfig appConfig) {
        this.offers = dataSource;
        this.appResources = appResources;
        this.config = appConfig;
        this.expandedIds = new LinkedHashSet<>();
    }

    /**
     * Clears the container first, so collapsing leaves it empty and expanding never duplicates
     * views. When expanded, it adds one step view per step in list order. With a null container
     * the step views are still inflated but never added.
     */
    public final void bindSteps(TransactionViewHolder transactionViewHolder, Transaction transaction, boolean expanded) {
        LinearLayout linearLayout = transactionViewHolder.stepsContainer;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        if (!expanded) {
            return;
        }
        int size = transaction.getSteps().size();
        for (int index = 0; index < size; index++) {
            // Inflated with no parent, so the step layout's root layout parameters are not
            // applied; addView gives the view the container's default parameters.
            View inflate = LayoutInflater.from(transactionViewHolder.itemView.getContext()).inflate(this.appResources.transactions.stepLayout, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(R.id.requirementTitle);
            // The title is capped at half the row's measured width, for example 360 px for a 720
            // px row. Before the first measure the screen's width stands in for the row's.
            int rowWidth = transactionViewHolder.itemView.getMeasuredWidth();
            textView.setMaxWidth((int) ((rowWidth > 0 ? rowWidth : transactionViewHolder.itemView.getResources().getDisplayMetrics().widthPixels) * 0.5));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.stepCheck);
            TextView payoutView = (TextView) inflate.findViewById(R.id.goalPayout);
            textView.setText(transaction.getSteps().get(index).getTitle());
            payoutView.setText(transaction.getSteps().get(index).getPayout());
            // The check icon uses the credited drawable only when the status is exactly credited.
            // Any other status gets the pending drawable.
            Glide.with(transactionViewHolder.itemView.getContext()).load(ContextCompat.getDrawable(transactionViewHolder.itemView.getContext(), transaction.getSteps().get(index).getStatus().contentEquals("credited") ? this.appResources.transactions.stepCreditedIcon : this.appResources.transactions.stepPendingIcon)).into(imageView);
            // The last step has no connector dots below it
            if (index == transaction.getSteps().size() - 1) {
                ((ImageView) inflate.findViewById(R.id.bottomDots)).setVisibility(8);
            }
            LinearLayout linearLayout2 = transactionViewHolder.stepsContainer;
            if (linearLayout2 != null) {
                linearLayout2.addView(inflate);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 0 uses the plain item layout, and any other type uses the multi-step layout.
        int layout = viewType == 0 ? this.appResources.transactions.itemLayout : this.appResources.transactions.multiStepItemLayout;
        view = PrefsProvider.inflate(viewGroup, layout, false);
        return new TransactionViewHolder(view);
    }
}
