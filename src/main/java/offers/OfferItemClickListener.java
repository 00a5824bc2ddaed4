/*
 * A two-field listener whose kind decides how first and second are cast: an adapter and a view
 * holder for offer rows, or a checkbox and the save view for the terms row. Any kind other than 0
 * takes the checkbox path.
 */
package offers;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.sysalin.ui.activities.OfferDetailsActivity;
import com.zendetec.point.R;

/**
 * Shared click listener; kind selects the action: 0 an offer row of the offers list, which opens
 * its details, 1 the agree row of the terms dialog, which ticks or unticks the box and dims the
 * save button while it is unticked.
 */
public final class OfferItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public OfferItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OffersAdapter adapter = (OffersAdapter) this.first;
                OffersAdapter.OfferViewHolder holder = (OffersAdapter.OfferViewHolder) this.second;
                Intent intent = new Intent(adapter.activity, OfferDetailsActivity.class);
                // The offer the holder shows at click time is serialized with Gson into the
                // singleCampaign extra.
                intent.putExtra("singleCampaign", new Gson().toJson(holder.offer));
                adapter.activity.startActivity(intent);
                // Called right after startActivity so the new screen slides up while this one
                // fades out.
                adapter.activity.overridePendingTransition(R.anim.monlix_slide_in_up, android.R.anim.fade_out);
                return;
            }
            default: {
                CheckBox checkBox = (CheckBox) this.first;
                View saveButton = (View) this.second;
                checkBox.setChecked(!checkBox.isChecked());
                // Reads the state just set: ticked gives alpha 1.0, unticked gives 0.5.
                saveButton.setAlpha(checkBox.isChecked() ? 1.0f : 0.5f);
            }
        }
    }
}
