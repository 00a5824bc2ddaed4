/*
 * Turns the leaderboard reply into screen content for a LeaderboardFragment. A rejected, non-"201"
 * or empty reply, or a transport failure, hides the loader and shows the no-result layout.
 * Otherwise the first three entries fill the podium: names, formatted coins and avatars. The later
 * entries are appended to the fragment's shared list, and the adapter is told to redraw. The
 * callback reads the fragment's binding, items, adapter, rankType and activity, so all of them
 * must be assigned before the request is enqueued.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.zendetec.point.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import model.LeaderboardResponse;

import util.CoinFormatter;
import util.Preferences;

public final class LeaderboardCallback implements Callback<LeaderboardResponse> {

    /**
     * Fragment whose views and list this callback fills; the pending call keeps this reference
     * until it completes.
     */
    public final LeaderboardFragment fragment;

    public LeaderboardCallback(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once per completed HTTP exchange. It either switches to the no-result state or fills
     * the podium first and the list after it.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
        LeaderboardFragment fragment = this.fragment;
        // isSuccessful is tested first so that body() is read only for successful responses, since
        // Retrofit gives a null body otherwise. The status is compared as text to "201", and an
        // empty entry list also counts as no result.
        if (!response.isSuccessful() || !response.body().getStatus().equals("201") || response.body().getEntries().size() == 0) {
            fragment.binding.loader.setVisibility(View.GONE);
            fragment.binding.layoutNoResult.setVisibility(View.VISIBLE);
        } else {
            // Podium filling sits in its own try. With only two entries, names and coins for
            // places one and two are set, then get(2) throws IndexOutOfBoundsException. The catch
            // ends the block there, so the third slot and all avatars keep their layout defaults,
            // while the list step below still runs.
            try {
                // A rankType of "2" hides the winner card; any other value puts the reply's winner
                // name into it.
                if (fragment.rankType.equals("2")) {
                    fragment.binding.winnerLyt.setVisibility(View.GONE);
                } else {
                    fragment.binding.winner.setText(response.body().getWinnerName());
                }
                fragment.binding.player1Name.setText(response.body().getEntries().get(0).getName());
                // Coins pass through String.valueOf and Long.parseLong, so text that is not a
                // whole number throws NumberFormatException, which the catch absorbs. The
                // formatted figure is prefixed with a space.
                fragment.binding.player1Coin.setText(" " + CoinFormatter.format(Long.parseLong(String.valueOf(response.body().getEntries().get(0).getCoins()))));
                fragment.binding.player2Name.setText(response.body().getEntries().get(1).getName());
                fragment.binding.player2Coin.setText(" " + CoinFormatter.format(Long.parseLong(String.valueOf(response.body().getEntries().get(1).getCoins()))));
                fragment.binding.player3Name.setText(response.body().getEntries().get(2).getName());
                fragment.binding.player3Coin.setText(" " + CoinFormatter.format(Long.parseLong(String.valueOf(response.body().getEntries().get(2).getCoins()))));
                // All three avatars are read first, then each one is resolved by the same
                // three-way rule.
                String avatar1 = response.body().getEntries().get(0).getAvatar();
                String avatar2 = response.body().getEntries().get(1).getAvatar();
                String avatar3 = response.body().getEntries().get(2).getAvatar();
                // A null value, or exactly "userpro.png", shows the bundled ic_user drawable with
                // no network load. Text starting with "http" (which includes "https") is loaded as
                // a full address. Anything else is treated as a file name under the base URL.
                if (avatar1 != null) {
                    if (avatar1.equals("userpro.png")) {
                        fragment.binding.player1Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                    } else if (avatar1.startsWith("http")) {
                        // ic_user is shown as the placeholder while Picasso loads, and noFade
                        // makes the image appear without a fade-in.
                        RequestCreator request = Picasso.get().load(avatar1);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player1Img);
                    } else {
                        // The address is built by plain concatenation with no separator added. For
                        // a stored base B and avatar "a.png", it loads B + "images/user/a.png".
                        RequestCreator request = Picasso.get().load(Preferences.getBaseUrl(fragment.activity) + "images/user/" + avatar1);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player1Img);
                    }
                } else {
                    fragment.binding.player1Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                }
                // The second and third slots repeat the first slot's rule with their own image
                // views.
                if (avatar2 != null) {
                    if (avatar2.equals("userpro.png")) {
                        fragment.binding.player2Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                    } else if (avatar2.startsWith("http")) {
                        RequestCreator request = Picasso.get().load(avatar2);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player2Img);
                    } else {
                        RequestCreator request = Picasso.get().load(Preferences.getBaseUrl(fragment.activity) + "images/user/" + avatar2);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player2Img);
                    }
                } else {
                    fragment.binding.player2Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                }
                if (avatar3 != null) {
                    if (avatar3.equals("userpro.png")) {
                        fragment.binding.player3Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                    } else if (avatar3.startsWith("http")) {
                        RequestCreator request = Picasso.get().load(avatar3);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player3Img);
                    } else {
                        RequestCreator request = Picasso.get().load(Preferences.getBaseUrl(fragment.activity) + "images/user/" + avatar3);
                        request.placeholder(R.drawable.ic_user);
                        request.noFade();
                        request.into(fragment.binding.player3Img);
                    }
                } else {
                    fragment.binding.player3Img.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_user));
                }
            } catch (Exception ignored) {
            }
            // the first three entries are shown in the top section, the rest go to the list
            for (int i = 0; i < response.body().getEntries().size(); i++) {
                // Only indices 3 and up reach the list. For example, 10 entries add 7 items
                // (indices 3 to 9), while 3 or fewer entries add none and the list is still made
                // visible. Items are appended to the list created in onCreateView.
                if (i > 2) {
                    fragment.items.add(response.body().getEntries().get(i));
                }
            }
            // These steps run whether or not the podium block threw, so the loader never stays up
            // after a successful reply.
            fragment.binding.loader.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            // The whole list is redrawn because the appended positions are not reported
            // individually.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when no HTTP response was obtained or it could not be processed; the screen ends in
     * the same no-result state as a rejected reply.
     */
    @Override
    public final void onFailure(Call<LeaderboardResponse> call, Throwable t) {
        LeaderboardFragment fragment = this.fragment;
        fragment.binding.loader.setVisibility(View.GONE);
        fragment.binding.layoutNoResult.setVisibility(View.VISIBLE);
    }
}
