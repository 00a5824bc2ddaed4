/*
 * Handles taps on two kinds of list rows, choosing the behaviour from actionType, which the
 * constructor sets. For transaction rows (0) it flips the row between expanded and collapsed. It
 * updates the step views' visibility and the toggle icon, records the new state in the adapter's
 * expandedIds so later binds restore it, and has the adapter rebuild the step views. For content
 * rows (1) it passes the tap to the adapter's click listener when the item has a call to action.
 * Otherwise it opens the item's url, either as an email view intent or through a general view
 * intent.
 */
package offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.factory.ScrollTouchListener;

import model.ContentItem;

import common.AppResources;

import util.CoinFormatter;

import ui.home.ContentAdapter;

import java.util.Set;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 for a transaction row and 1 for a content row. It picks the branch in onClick and decides
     * what target and payload hold.
     */
    public final int actionType;
    /**
     * The TransactionsAdapter when actionType is 0, or the ContentViewHolder when it is 1.
     */
    public final Object target;
    /**
     * The TransactionViewHolder when actionType is 0, or the ContentItem when it is 1.
     */
    public final Object payload;
    /**
     * Adapter position captured when the listener was built. The url lookup uses it, while the
     * call-to-action path asks the holder for its position at tap time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object payload = this.payload;
        Object target = this.target;
        int position = this.position;
        switch (actionType) {
            case 0: {
                // Expands or collapses the steps of a transaction
                TransactionsAdapter adapter = (TransactionsAdapter) target;
                TransactionsAdapter.TransactionViewHolder holder = (TransactionsAdapter.TransactionViewHolder) payload;
                Set expandedIds = adapter.expandedIds;
                // The new state is the opposite of what the set records for this row's id, so a
                // row whose id is not yet in the set expands on its first tap.
                boolean expand = !expandedIds.contains(adapter.offers.get(position).getId());
                View stepsContainer = holder.stepsContainer;
                if (stepsContainer != null) {
                    stepsContainer.setVisibility(expand ? 0 : 8);
                }
                View stepsScroller = holder.stepsScroller;
                if (stepsScroller != null) {
                    stepsScroller.setVisibility(!expand ? 8 : 0);
                }
                Context context = holder.itemView.getContext();
                AppResources appResources = adapter.appResources;
                Drawable drawable = ContextCompat.getDrawable(context, expand ? appResources.transactions.expandedIcon : appResources.transactions.collapsedIcon);
                TextView stepsToggle = holder.stepsToggle;
                if (stepsToggle != null) {
                    stepsToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                if (stepsScroller != null) {
                    // A new ScrollTouchListener is attached on every tap and replaces any earlier
                    // one on the scroller.
                    stepsScroller.setOnTouchListener(new ScrollTouchListener((ScrollView) stepsScroller));
                }
                // Recording the state lets onBindViewHolder restore it when the row is rebound
                // after scrolling.
                if (expand) {
                    expandedIds.add(adapter.offers.get(position).getId());
                } else {
                    expandedIds.remove(adapter.offers.get(position).getId());
                }
                // bindSteps always clears the container and inflates one view per step only when
                // expanding, so a collapse leaves the container empty.
                adapter.bindSteps(holder, adapter.offers.get(position), expand);
                return;
            }
            default: {
                final ContentAdapter.ContentViewHolder holder = (ContentAdapter.ContentViewHolder) target;
                String primaryCtaUrl = ((ContentItem) payload).getPrimaryCtaUrl();
                ContentAdapter adapter = holder.adapter;
                // Either call to action sends the tap to the adapter's listener with the holder's
                // current position. Only items with neither fall through to the url, and a null
                // url does nothing.
                if (primaryCtaUrl != null) {
                    adapter.clickListener.onItemClick(holder.getAdapterPosition(), view);
                } else {
                    if (((ContentItem) payload).getSecondaryCta() != null) {
                        adapter.clickListener.onItemClick(holder.getAdapterPosition(), view);
                    } else {
                        String url = adapter.items.get(position).getUrl();
                        if (url != null) {
                            // A url containing @gmail.com opens a mailto: view intent. Its
                            // recipient comes from the stored email preference, or an empty string
                            // when none is stored, not from the url itself.
                            if (url.contains("@gmail.com")) {
                                SharedPreferences sharedPreferences = holder.itemView.getContext().getSharedPreferences("com.zendetec.pointreward_", 0);
                                sharedPreferences.edit();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{sharedPreferences.getString("email", "")});
                                intent.setData(Uri.parse("mailto:"));
                                adapter.context.startActivity(intent);
                            } else {
                                Context successIntent = holder.itemView.getContext();

                                try {
                                    String int_url = url;
                                    // some url may be broken, try to add http in front
                                    if (!int_url.startsWith("http://") && !(int_url.startsWith("https://"))) {
                                        int_url = "http://" + int_url;
                                    }

                                    // The possibly prefixed url is parsed and started from the row
                                    // view's context.
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(int_url));
                                    successIntent.startActivity(i);
                                }
                                catch (Exception e) {
                                    // Reached when parsing or starting the intent throws, for
                                    // example when no app can view the uri. adapter.context must
                                    // be an Activity for this cast to work.
                                    Activity activity = (Activity) adapter.context;
                                    CoinFormatter.showMessage(activity, "URL BROKEN !!");
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Transaction-row constructor: actionType 0, with the adapter as target and the holder as
     * payload.
     */
    public ItemClickListener(TransactionsAdapter transactionsAdapter, int position, TransactionsAdapter.TransactionViewHolder transactionViewHolder) {
        this.actionType = 0;
        this.target = (Object)transactionsAdapter;
        this.position = position;
        this.payload = (Object)transactionViewHolder;
    }

    /**
     * Content-row constructor: actionType 1. The item's call-to-action fields and url decide what
     * a tap does.
     */
    public ItemClickListener(ContentAdapter.ContentViewHolder contentViewHolder, ContentItem contentItem, int position) {
        this.actionType = 1;
        this.target = (Object)contentViewHolder;
        this.payload = (Object)contentItem;
        this.position = position;
    }
}
