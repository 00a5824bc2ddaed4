/*
 * Turns a tap on a home card into navigation. The position is fixed when the listener is built,
 * and onClick looks the item up in the HomeAdapter the holder is bound to. It then switches on the
 * item's type: a bottom-navigation tab, a leaderboard fragment, an activity named by class, or a
 * plain view intent for anything else.
 */
package ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zendetec.point.R;
import com.zendetec.point.activities.MainActivity;

import app.ui.LeaderboardFragment;
import model.HomeItem;

/**
 * Click on a home card: opens the target of the card's item (see model.HomeItem). kind is the
 * index the adapter passes; every card opens its target the same way.
 */
public class TopItemClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int kind;

    public TopItemClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Assumes the holder is bound to a HomeAdapter. The item is read at the stored position,
        // not at the holder's current one.
        HomeItem item = ((HomeAdapter) this.holder.getBindingAdapter()).items.get(this.position);
        Activity activity = (Activity) view.getContext();
        String link = item.getLink();
        try {
            if ("tab".equals(item.getType())) {
                // The link names a tab: "earn" looks up the id navigation_earn, and an unknown
                // name makes getIdentifier return 0.
                int tab = activity.getResources().getIdentifier("navigation_" + link, "id", activity.getPackageName());
                ((ChipNavigationBar) activity.findViewById(R.id.navigation)).setItemSelected(tab, true, true);
            } else if ("leaderboard".equals(item.getType())) {
                ((MainActivity) activity).replaceFragment(new LeaderboardFragment(link));
            } else if ("screen".equals(item.getType())) {
                // The link is a class name under the app package's activities package; for
                // example, "Rewards" starts activities.Rewards there.
                activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + ".activities." + link));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Not available", Toast.LENGTH_SHORT).show();
        }
    }
}
