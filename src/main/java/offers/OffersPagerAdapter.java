/*
 * Supplies the main pager's pages from three fragments that are created once and keyed by page id:
 * 1 for offers, 2 for history and 0 for profile. pageIds maps each pager position to one of those
 * ids, so {1, 0} shows offers and then profile. pageIds must be assigned before the pager asks for
 * the count or a fragment.
 */
package offers;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysalin.ui.activities.MainActivity;

import fragments.HistoryFragment;
import fragments.OffersFragment;
import fragments.ProfileFragment;

import kotlin.Pair;

import androidx.collection.ArrayMapKt;

public final class OffersPagerAdapter extends FragmentStateAdapter {
    public final ArrayMap<Integer, Fragment> fragments;

    public int[] pageIds;

    public OffersPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
        this.fragments = ArrayMapKt.arrayMapOf(
            new Pair(1, new OffersFragment()),
            new Pair(2, new HistoryFragment()),
            new Pair(0, new ProfileFragment())
        );
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(this.pageIds[position]);
    }

    @Override
    public final int getItemCount() {
        int[] pageIds = this.pageIds;
        return pageIds.length;
    }
}
