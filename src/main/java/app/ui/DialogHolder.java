/*
 * Wraps the inflated plan dialog view of SubscriptionActivity. The constructor finds the plan text
 * views and wires both buttons once, and bind fills the views for one OfferItem. The subscribe
 * handler reads plan when it is clicked, so bind must have run before subscribe can be pressed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.calnovex.ClickDispatcher;

import com.zendetec.point.R;
import com.zendetec.point.activities.OfflinePayment;
import com.zendetec.point.activities.SubscriptionActivity;

import model.OfferItem;

/**
 * Views of the subscription plan dialog: the plan, a close button (ClickDispatcher kind 20
 * dismisses owner.dialog) and subscribe, which pays for the plan offline (OfflinePayment with
 * model_id, model_type "subscription", title and price).
 */
public final class DialogHolder {
    public final SubscriptionActivity owner;
    public final View view;
    public final TextView title;
    public final TextView description;
    public final TextView price;
    public OfferItem plan;

    public DialogHolder(SubscriptionActivity owner, View view) {
        this.owner = owner;
        this.view = view;
        this.title = (TextView) view.findViewById(R.id.planTitle);
        this.description = (TextView) view.findViewById(R.id.planDescription);
        this.price = (TextView) view.findViewById(R.id.planPrice);
        view.findViewById(R.id.planClose).setOnClickListener(new ClickDispatcher(this, 20));
        view.findViewById(R.id.planSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHolder holder = DialogHolder.this;
                // The dialog is dismissed before the payment screen starts, so it is not left open
                // behind that screen.
                holder.owner.dialog.dismiss();
                holder.owner.startActivity(new Intent(holder.owner, OfflinePayment.class).putExtra("model_id", holder.plan.getId()).putExtra("model_type", "subscription").putExtra("title", holder.plan.getTitle()).putExtra("price", holder.plan.getPrice()));
            }
        });
    }

    public final void bind(OfferItem plan) {
        this.plan = plan;
        this.title.setText(plan.getTitle());
        this.description.setText(plan.getDescription());
        // The price is shown exactly as the plan gives it, and the same value goes to the payment
        // screen as its price extra.
        this.price.setText(plan.getPrice());
    }
}
