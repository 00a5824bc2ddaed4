/*
 * Shows the leaderboard for one rank type. onCreateView inflates the layout and confirms that each
 * required view exists. It then builds a LeaderboardBinding, starts a banner ad, connects an empty
 * list to a LeaderboardAdapter, and enqueues the leaderboard request. LeaderboardCallback later
 * fills the podium and the list. The rank type is kept in the fragment arguments so it survives
 * re-creation by the FragmentManager, and onCreate restores it before onCreateView sends it. The
 * callback reads and writes the public fields, so they are all assigned before the request is
 * enqueued.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.razorpay.BannerAdLoader;
import com.zendetec.point.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import ui.home.LeaderboardAdapter;
import app.ui.binding.LeaderboardBinding;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import util.Preferences;
import views.ViewFinder;

public final class LeaderboardFragment extends Fragment {

    /**
     * Host activity captured in onCreateView. It is the context for preferences, the ad, the
     * layout manager, the adapter and Retrofit, and the callback uses it to read the avatar base
     * URL. It is null until the view is created.
     */
    public FragmentActivity activity;
    
    /**
     * Built in onCreateView and replaced on every view creation; it is null before the first one.
     */
    public LeaderboardBinding binding;

    /**
     * Raw list shared by reference with the adapter; the callback appends entries from the fourth
     * one onward. A new list is made on each onCreateView, so a re-created view starts empty.
     */
    public ArrayList items;
    
    public LeaderboardAdapter adapter;
    
    /**
     * Created in onCreateView from the activity; here it only supplies the two banner settings.
     */
    public Preferences preferences;

    /**
     * Sent as the request parameter and compared with "2" by the callback to decide whether the
     * winner card is shown. It stays "0" unless the constructor or the arguments set it.
     */
    public String rankType = "0";

    /**
     * Used by the FragmentManager when it re-creates the fragment; onCreate then takes the rank
     * type back from the arguments.
     */
    public LeaderboardFragment() {
    }

    /**
     * Stores the value twice: in the field for this instance, and in the arguments for an instance
     * the FragmentManager rebuilds through the no-argument constructor.
     */
    public LeaderboardFragment(String rankType) {
        this.rankType = rankType;
        Bundle arguments = new Bundle();
        arguments.putString("rankType", rankType);
        setArguments(arguments);
    }

    /**
     * Runs before onCreateView, so the restored value is the one the request sends.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor is used directly, leaving rankType
        // at "0". The getString default keeps the current field value if the key is absent.
        if (getArguments() != null) {
            this.rankType = getArguments().getString("rankType", this.rankType);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through getLayoutInflater with a null parent and without
        // attaching, rather than through the inflater argument. The root is returned as the
        // fragment's view.
        final View view = getLayoutInflater().inflate(R.layout.fragment_leaderboard, null, false);
        // viewId always holds the id being checked; it is set just before each lookup. When a
        // lookup returns null, control drops out of every nested block to the throw at the end,
        // which names that id. For example, if the loader is absent, viewId is R.id.loader at that
        // point.
        int viewId = R.id.BANNER;
        @Nullable
        BannerLayout banner = (BannerLayout) ViewFinder.findChildViewById(R.id.BANNER, view);
        // Lookups run in a fixed order and stop at the first missing view, so only that first
        // missing id is reported.
        if (banner != null) {
            // LytTOp and the guidelines that follow are checked only for presence; none of them is
            // passed to the binding.
            viewId = R.id.LytTOp;
            @Nullable
            ConstraintLayout lytTOp = (ConstraintLayout) ViewFinder.findChildViewById(R.id.LytTOp, view);
            if (lytTOp != null) {
                viewId = R.id.guide_0;
                @Nullable
                Guideline guide0 = (Guideline) ViewFinder.findChildViewById(R.id.guide_0, view);
                if (guide0 != null) {
                    viewId = R.id.guide_1;
                    @Nullable
                    Guideline guide1 = (Guideline) ViewFinder.findChildViewById(R.id.guide_1, view);
                    if (guide1 != null) {
                        viewId = R.id.guide_content;
                        @Nullable
                        Guideline guideContent = (Guideline) ViewFinder.findChildViewById(R.id.guide_content, view);
                        if (guideContent != null) {
                            viewId = R.id.guide_end;
                            @Nullable
                            Guideline guideEnd = (Guideline) ViewFinder.findChildViewById(R.id.guide_end, view);
                            if (guideEnd != null) {
                                viewId = R.id.guide_mid;
                                @Nullable
                                Guideline guideMid = (Guideline) ViewFinder.findChildViewById(R.id.guide_mid, view);
                                if (guideMid != null) {
                                    viewId = R.id.guide_mid_end;
                                    @Nullable
                                    Guideline guideMidEnd = (Guideline) ViewFinder.findChildViewById(R.id.guide_mid_end, view);
                                    if (guideMidEnd != null) {
                                        viewId = R.id.guide_mid_end1;
                                        @Nullable
                                        Guideline guideMidEnd1 = (Guideline) ViewFinder.findChildViewById(R.id.guide_mid_end1, view);
                                        if (guideMidEnd1 != null) {
                                            viewId = R.id.guide_mid_start;
                                            @Nullable
                                            Guideline guideMidStart = (Guideline) ViewFinder.findChildViewById(R.id.guide_mid_start, view);
                                            if (guideMidStart != null) {
                                                viewId = R.id.guide_start;
                                                @Nullable
                                                Guideline guideStart = (Guideline) ViewFinder.findChildViewById(R.id.guide_start, view);
                                                if (guideStart != null) {
                                                    // infoLyt is also a presence-only check.
                                                    viewId = R.id.infoLyt;
                                                    @Nullable
                                                    LinearLayout infoLyt = (LinearLayout) ViewFinder.findChildViewById(R.id.infoLyt, view);
                                                    if (infoLyt != null) {
                                                        // The no-result layout and the loader go into the
                                                        // binding, where the callback switches their
                                                        // visibility.
                                                        viewId = R.id.layout_no_result;
                                                        @Nullable
                                                        RelativeLayout layoutNoResult = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_no_result, view);
                                                        if (layoutNoResult != null) {
                                                            viewId = R.id.loader;
                                                            @Nullable
                                                            LottieAnimationView loader = (LottieAnimationView) ViewFinder.findChildViewById(R.id.loader, view);
                                                            if (loader != null) {
                                                                // The nine player views form three coin, image and
                                                                // name sets. The callback fills them from entries 0,
                                                                // 1 and 2.
                                                                viewId = R.id.player1coin;
                                                                @Nullable
                                                                TextView player1coin = (TextView) ViewFinder.findChildViewById(R.id.player1coin, view);
                                                                if (player1coin != null) {
                                                                    viewId = R.id.player1img;
                                                                    @Nullable
                                                                    CircleImageView player1img = (CircleImageView) ViewFinder.findChildViewById(R.id.player1img, view);
                                                                    if (player1img != null) {
                                                                        viewId = R.id.player1name;
                                                                        @Nullable
                                                                        TextView player1name = (TextView) ViewFinder.findChildViewById(R.id.player1name, view);
                                                                        if (player1name != null) {
                                                                            viewId = R.id.player2coin;
                                                                            @Nullable
                                                                            TextView player2coin = (TextView) ViewFinder.findChildViewById(R.id.player2coin, view);
                                                                            if (player2coin != null) {
                                                                                viewId = R.id.player2img;
                                                                                @Nullable
                                                                                CircleImageView player2img = (CircleImageView) ViewFinder.findChildViewById(R.id.player2img, view);
                                                                                if (player2img != null) {
                                                                                    viewId = R.id.player2name;
                                                                                    @Nullable
                                                                                    TextView player2name = (TextView) ViewFinder.findChildViewById(R.id.player2name, view);
                                                                                    if (player2name != null) {
                                                                                        viewId = R.id.player3coin;
                                                                                        @Nullable
                                                                                        TextView player3coin = (TextView) ViewFinder.findChildViewById(R.id.player3coin, view);
                                                                                        if (player3coin != null) {
                                                                                            viewId = R.id.player3img;
                                                                                            @Nullable
                                                                                            CircleImageView player3img = (CircleImageView) ViewFinder.findChildViewById(R.id.player3img, view);
                                                                                            if (player3img != null) {
                                                                                                viewId = R.id.player3name;
                                                                                                @Nullable
                                                                                                TextView player3name = (TextView) ViewFinder.findChildViewById(R.id.player3name, view);
                                                                                                if (player3name != null) {
                                                                                                    // profieLyt is checked for presence only; the id is
                                                                                                    // spelled as it stands in the layout.
                                                                                                    viewId = R.id.profieLyt;
                                                                                                    @Nullable
                                                                                                    ConstraintLayout profieLyt = (ConstraintLayout) ViewFinder.findChildViewById(R.id.profieLyt, view);
                                                                                                    if (profieLyt != null) {
                                                                                                        // rv is passed to the binding, and this fragment
                                                                                                        // reaches it afterwards as binding.recyclerView.
                                                                                                        viewId = R.id.rv;
                                                                                                        @Nullable
                                                                                                        RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, view);
                                                                                                        if (rv != null) {
                                                                                                            viewId = R.id.winner;
                                                                                                            @Nullable
                                                                                                            TextView winner = (TextView) ViewFinder.findChildViewById(R.id.winner, view);
                                                                                                            if (winner != null) {
                                                                                                                // The winner text and its card go to the binding.
                                                                                                                // Depending on rankType, the callback either sets
                                                                                                                // the text or hides the card.
                                                                                                                viewId = R.id.winnerLyt;
                                                                                                                @Nullable
                                                                                                                CardView winnerLyt = (CardView) ViewFinder.findChildViewById(R.id.winnerLyt, view);
                                                                                                                if (winnerLyt != null) {
                                                                                                                    // The layout root must be a NestedScrollView; any
                                                                                                                    // other root type makes this cast throw
                                                                                                                    // ClassCastException.
                                                                                                                    final NestedScrollView rootView = (NestedScrollView) view;
                                                                                                                    binding = new LeaderboardBinding(rootView, banner, layoutNoResult, loader, player1coin, player1img, player1name, player2coin, player2img, player2name, player3coin, player3img, player3name, rv, winner, winnerLyt);
                                                                                                                    // getActivity is non-null here because onCreateView
                                                                                                                    // runs while the fragment is attached.
                                                                                                                    activity = getActivity();
                                                                                                                    preferences = new Preferences(activity);
                                                                                                                    
                                                                                                                    // The banner is loaded into binding.banner with the
                                                                                                                    // values stored under "banner_type" and "bannerID";
                                                                                                                    // this code only reads those preferences.
                                                                                                                    new BannerAdLoader(activity)
                                                                                                                     .loadBanner(binding.banner, preferences.getString("banner_type"),
                                                                                                                             preferences.getString("bannerID"));
                                                                                                                    
                                                                                                                    // A new list for this view; it has to exist before
                                                                                                                    // the adapter takes its reference.
                                                                                                                    items = new ArrayList();
                                                                                                                    // Declares that adapter changes do not alter the
                                                                                                                    // RecyclerView's own size, so appending items does
                                                                                                                    // not relayout the view itself.
                                                                                                                    binding.recyclerView.setHasFixedSize(true);
                                                                                                                    // Orientation 1 is LinearLayoutManager.VERTICAL, and
                                                                                                                    // false keeps normal order with the first item at
                                                                                                                    // the top.
                                                                                                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                                                                                                    // The adapter holds the same list object the
                                                                                                                    // callback appends to, so new entries appear after
                                                                                                                    // notifyDataSetChanged.
                                                                                                                    adapter = new LeaderboardAdapter(activity, items);
                                                                                                                    binding.recyclerView.setAdapter(adapter);
                                                                                                                    // Enqueued last because the asynchronous callback
                                                                                                                    // uses binding, items, adapter, rankType and
                                                                                                                    // activity, all assigned above. Retrofit on Android
                                                                                                                    // delivers the result on the main thread, so the
                                                                                                                    // callback can touch views directly.
                                                                                                                    RetrofitProvider.getRetrofit(activity).create(ApiService.class).getLeaderboard(rankType).enqueue(new LeaderboardCallback(this));
                                                                                                                    // binding.root is the NestedScrollView inflated
                                                                                                                    // above.
                                                                                                                    return binding.root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full package, type
        // and entry name of that first missing id.
        String missingId = view.getResources().getResourceName(viewId);
        // The fragment fails at creation rather than returning a view with a required part absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
