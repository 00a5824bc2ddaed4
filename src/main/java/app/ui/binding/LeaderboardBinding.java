/*
 * Plain holder of the leaderboard fragment's views, filled once through its constructor so code
 * can reach each view without looking it up again. All fields are final, so one binding belongs to
 * one inflated layout. Callers must keep the constructor's argument order, because the three sets
 * of same-typed player views are easily swapped.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_leaderboard: the podium of the first three, the winner card and the list of
 * the others.
 */
public final class LeaderboardBinding {

    public final NestedScrollView root;

    public final BannerLayout banner;

    public final RelativeLayout layoutNoResult;

    public final LottieAnimationView loader;

    /**
     * Players 1 to 3 each have a coin text, a round avatar and a name text, in that order in the
     * constructor.
     */
    public final TextView player1Coin;

    public final CircleImageView player1Img;

    public final TextView player1Name;

    public final TextView player2Coin;

    public final CircleImageView player2Img;

    public final TextView player2Name;

    public final TextView player3Coin;

    public final CircleImageView player3Img;

    public final TextView player3Name;

    public final RecyclerView recyclerView;

    public final TextView winner;

    public final CardView winnerLyt;

    /**
     * Only stores the views it is given; it finds nothing in the layout and checks nothing for
     * null.
     */
    public LeaderboardBinding(NestedScrollView root, BannerLayout banner, RelativeLayout layoutNoResult, LottieAnimationView loader, TextView player1coin, CircleImageView player1img, TextView player1name, TextView player2coin, CircleImageView player2img, TextView player2name, TextView player3coin, CircleImageView player3img, TextView player3name, RecyclerView rv, TextView winner, CardView winnerLyt) {
        this.root = root;
        this.banner = banner;
        this.layoutNoResult = layoutNoResult;
        this.loader = loader;
        this.player1Coin = player1coin;
        this.player1Img = player1img;
        this.player1Name = player1name;
        this.player2Coin = player2coin;
        this.player2Img = player2img;
        this.player2Name = player2name;
        this.player3Coin = player3coin;
        this.player3Img = player3img;
        this.player3Name = player3name;
        this.recyclerView = rv;
        this.winner = winner;
        this.winnerLyt = winnerLyt;
    }
}
