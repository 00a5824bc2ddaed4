/*
 * Binds the leaderboard entries that come after the podium to item_leaderboard rows. items is a
 * raw list, and each element is cast to LeaderboardEntry on bind. Anything else in the list throws
 * ClassCastException there.
 */
package ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zendetec.point.R;

import java.util.ArrayList;

import model.LeaderboardResponse.LeaderboardEntry;
import util.CoinFormatter;
import util.Preferences;

/**
 * Rows of the leaderboard below the podium: rank (from 4 on), avatar, name and coins. Avatars
 * follow the podium's rules: none or "userpro.png" shows ic_user, a URL loads as it is, any other
 * name loads from the backend's images/user/.
 */
public final class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    public final FragmentActivity context;
    public final ArrayList items;

    public LeaderboardAdapter(FragmentActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_leaderboard, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        LeaderboardEntry entry = (LeaderboardEntry) this.items.get(position);
        // The first three ranks sit on the podium, so list position 0 shows rank 4 and position 5
        // shows rank 9.
        holder.rank.setText(String.valueOf(position + 4));
        holder.name.setText(entry.getName());
        // Coins pass through their string form into a long. An entry whose coins don't read as a
        // whole number throws NumberFormatException here.
        holder.coins.setText(CoinFormatter.format(Long.parseLong(String.valueOf(entry.getCoins()))));
        String avatar = entry.getAvatar();
        // The default avatar is checked before any Picasso request is made, so it never starts a
        // network load.
        if (avatar == null || avatar.equals("userpro.png")) {
            holder.image.setImageResource(R.drawable.ic_user);
        } else {
            // ic_user shows while the image loads, and noFade turns off Picasso's fade-in. A
            // relative name such as "a.png" becomes the base URL plus "images/user/a.png".
            Picasso.get().load(avatar.startsWith("http") ? avatar : Preferences.getBaseUrl(this.context) + "images/user/" + avatar).placeholder(R.drawable.ic_user).noFade().into(holder.image);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final ImageView image;
        public final TextView name;
        public final TextView coins;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rank = itemView.findViewById(R.id.rank);
            this.image = itemView.findViewById(R.id.image);
            this.name = itemView.findViewById(R.id.name);
            this.coins = itemView.findViewById(R.id.coins);
        }
    }
}
