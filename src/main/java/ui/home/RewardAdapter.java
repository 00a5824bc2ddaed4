/*
 * Binds reward categories to item_reward_cat rows and makes each row open the Rewards screen. The
 * image name goes through ItemListAdapter.imageUrl and is sized with fit, which waits until the
 * ImageView has a size. The click lambda captures the bound item and image, so the extras always
 * match the row as it was last bound.
 */
package ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zendetec.point.activities.Rewards;
import com.zendetec.point.R;

import java.util.ArrayList;

import model.RewardCategory;

/**
 * Rows of the rewards tab: one reward category each, its image and title.
 */
public final class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {

    public final FragmentActivity context;
    public final ArrayList<RewardCategory> items;

    public RewardAdapter(FragmentActivity context, ArrayList<RewardCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context, and does not attach
        // to parent.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_reward_cat, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        RewardCategory item = this.items.get(position);
        holder.title.setText(item.getTitle());
        // image is read once and used both for loading and for the "image" extra. The Rewards
        // screen therefore gets the raw name, not the full URL, and may get null.
        String image = item.getImage();
        // Null or empty names load nothing, which also keeps imageUrl from seeing null.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(ItemListAdapter.imageUrl(this.context, image)).fit().into(holder.image);
        }
        // A tap opens the redeem screen for this category.
        holder.itemView.setOnClickListener(v -> this.context.startActivity(new Intent(this.context, Rewards.class)
                .putExtra("id", item.getId())
                .putExtra("title", item.getTitle())
                .putExtra("image", image)
                .putExtra("coins", String.valueOf(item.getMaxCoins()))));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
        }
    }
}
