/*
 * One listener class serves three screens. The constructor stores a target and a kind, and each
 * click casts target to the type that kind expects, so a kind paired with the wrong target fails
 * with ClassCastException at click time.
 */
package offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysalin.ui.activities.MainActivity;
import com.zendetec.point.R;
import com.zendetec.point.activities.LeaderboardActivity;

import app.ui.ProfileFragment;

import common.OfferFilters;

/**
 * Shared click listener; kind selects the action run on target: 0 the offer list's sort control,
 * 1 the offerwall terms link, any other kind (23) the profile tab's leaderboard card.
 */
public final class OfferClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public OfferClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OffersAdapter offersAdapter = (OffersAdapter) this.target;
                // Each tap moves to the next sort order and loads the list again from its start.
                OfferFilters.SortType[] sortTypes = OfferFilters.SortType.values();
                // With three sort types, ordinal 2 becomes (2 + 1) % 3 = 0, wrapping back to the
                // first.
                offersAdapter.sortType = sortTypes[(offersAdapter.sortType.ordinal() + 1) % sortTypes.length];
                offersAdapter.filterIndex = 0;
                offersAdapter.reloadOffers();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Opens the terms address from the string resources with a VIEW intent, so a
                // browser or another handler shows it.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.monlix_terms_url))));
                return;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // The fragment starts the intent itself, using its activity field as the intent's
                // context.
                profileFragment.startActivity(new Intent(profileFragment.activity, LeaderboardActivity.class));
            }
        }
    }
}
