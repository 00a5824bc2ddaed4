/*
 * Builds the profile screen by inflating its layout and looking up each required child view in a
 * fixed order, stopping with an exception that names the first one it cannot find. Once every
 * lookup succeeds, it wraps the views in a ProfileBinding and fills the name, coin and
 * promo-balance texts from the saved Preferences. It then marks the profile item in the host
 * activity's navigation bar, picks an avatar source from one stored value, and gives seven cards
 * their own click listener. Each listener is built with this fragment and an int code, so the
 * listeners can reach back into the fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zendetec.point.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.calnovex.ClickDispatcher;
import app.ui.binding.ProfileBinding;
import app.ui.textfield.ActionClickListener;
import app.ui.textfield.ProfileClickListener;
import ad.request.RequestClickListener;
import menu.MenuClickListener;
import offers.OfferClickListener;
import offers.OffersClickListener;
import util.Preferences;

/**
 * Screen that shows the user's profile; its public fields are filled only inside onCreateView and
 * hold null until that method has run.
 */
public class ProfileFragment extends Fragment {

    /**
     * Preferences built on the host activity; supplies the name, coin, promo-balance and avatar
     * values shown on this screen.
     */
    public Preferences session;
    /**
     * Assigned only after every required view lookup has succeeded, so any code reading it can
     * rely on all bound views being non-null.
     */
    public ProfileBinding binding;

    public FragmentActivity activity;
    public static final int DEFAULT_VALUE = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The passed-in inflater and container are not used; with a null parent and attachToRoot
        // false, the view is returned unattached and the fragment framework adds it to its
        // container.
        View root = getLayoutInflater().inflate(R.layout.fragment_profile, null, false);
        // Holds the id being looked up and is updated just before each lookup, so the exception at
        // the end names the view that failed; for example, if cvFaq is absent, id still holds
        // R.id.cvFaq when the chain falls through.
        int id = R.id.btnLyt;
        // btnLyt must exist for the screen to build, but it is only checked for presence and is
        // not kept in the binding.
        LinearLayout btnLyt = ((LinearLayout) ViewBindings.findChildViewById(root, R.id.btnLyt));
        if (btnLyt != null) {
            id = R.id.coins;
            TextView coins = ((TextView) ViewBindings.findChildViewById(root, R.id.coins));
            if (coins != null) {
                id = R.id.cvAccount;
                CardView cvAccount = ((CardView) ViewBindings.findChildViewById(root, R.id.cvAccount));
                if (cvAccount != null) {
                    id = R.id.cvFaq;
                    CardView cvFaq = ((CardView) ViewBindings.findChildViewById(root, R.id.cvFaq));
                    if (cvFaq != null) {
                        id = R.id.cvHistory;
                        CardView cvHistory = ((CardView) ViewBindings.findChildViewById(root, R.id.cvHistory));
                        if (cvHistory != null) {
                            id = R.id.cvLeaderboard;
                            CardView cvLeaderboard = ((CardView) ViewBindings.findChildViewById(root, R.id.cvLeaderboard));
                            if (cvLeaderboard != null) {
                                id = R.id.cvNotification;
                                CardView cvNotification = ((CardView) ViewBindings.findChildViewById(root, R.id.cvNotification));
                                if (cvNotification != null) {
                                    id = R.id.cvSetting;
                                    CardView cvSetting = ((CardView) ViewBindings.findChildViewById(root, R.id.cvSetting));
                                    if (cvSetting != null) {
                                        id = R.id.cvStatus;
                                        // cvStatus, like btnLyt and withdraw_coins, is required
                                        // but is not handed to the binding and gets no listener.
                                        CardView cvStatus = ((CardView) ViewBindings.findChildViewById(root, R.id.cvStatus));
                                        if (cvStatus != null) {
                                            id = R.id.cvSupport;
                                            CardView cvSupport = ((CardView) ViewBindings.findChildViewById(root, R.id.cvSupport));
                                            if (cvSupport != null) {
                                                id = R.id.profile;
                                                CircleImageView profile = ((CircleImageView) ViewBindings.findChildViewById(root, R.id.profile));
                                                if (profile != null) {
                                                    id = R.id.promocoin;
                                                    TextView promocoin = ((TextView) ViewBindings.findChildViewById(root, R.id.promocoin));
                                                    if (promocoin != null) {
                                                        id = R.id.username;
                                                        TextView username = ((TextView) ViewBindings.findChildViewById(root, R.id.username));
                                                        if (username != null) {
                                                            id = R.id.withdraw_coins;
                                                            TextView withdrawCoins = ((TextView) ViewBindings.findChildViewById(root, R.id.withdraw_coins));
                                                            if (withdrawCoins != null) {
                                                                // The root is cast to RelativeLayout, so the
                                                                // layout's top-level view must be of that type; the
                                                                // twelve arguments must stay in the order the
                                                                // ProfileBinding constructor declares.
                                                                binding = new ProfileBinding((RelativeLayout) root, coins, cvAccount, cvFaq, cvHistory, cvLeaderboard, cvNotification, cvSetting, cvSupport, profile, promocoin, username);

                                                                // The activity captured here is reused both for the
                                                                // Preferences instance and later for the base URL
                                                                // used in avatar loading.
                                                                activity = getActivity();
                                                                session = new Preferences(activity);
                                                                binding.username.setText(session.getString("name"));
                                                                // The coin count and promo balance are turned into
                                                                // strings with String.valueOf before they are shown.
                                                                binding.coins.setText(String.valueOf(session.getCoins()));
                                                                binding.promocoin.setText(String.valueOf(this.session.getValue("promo_walletbal")));
                                                                // The navigation bar is looked up in the host
                                                                // activity rather than in this fragment's root, so
                                                                // the activity layout must contain R.id.navigation.
                                                                ChipNavigationBar bottomMenu = getActivity().findViewById(R.id.navigation);
                                                                bottomMenu.setItemSelected(R.id.navigation_profile, true, true);
                                                                CardView headerContainer = binding.cvAccount;
                                                                // The account card gets ProfileClickListener with
                                                                // code 22; the remaining cards are wired after the
                                                                // avatar is set.
                                                                headerContainer.setOnClickListener(new ProfileClickListener(this, 22));
                                                                // The avatar is chosen in three cases: a missing
                                                                // value or exactly "userpro.png" shows the bundled
                                                                // ic_user drawable, a value starting with "http" is
                                                                // loaded as a full URL, and any other value is
                                                                // treated as a file name on the server.
                                                                if (session.getString("usersrprofile")!=null){
                                                                    if (session.getString("usersrprofile").equals("userpro.png")){
                                                                        CircleImageView headerImage = binding.profile;
                                                                        headerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
                                                                    } else {
                                                                        if (session.getString("usersrprofile").startsWith("http")){
                                                                            // Picasso shows ic_user while the image loads;
                                                                            // noFade changes the same builder before into()
                                                                            // starts the request, so the image appears without a
                                                                            // fade-in.
                                                                            RequestCreator request = Picasso.get().load(session.getString("usersrprofile")).placeholder(R.drawable.ic_user);
                                                                            request.noFade();
                                                                            request.into(binding.profile);
                                                                        } else{
                                                                            RequestCreator request = Picasso.get().load(Preferences.getBaseUrl(activity) + "images/user/" + session.getString("usersrprofile")).placeholder(R.drawable.ic_user);
                                                                            request.noFade();
                                                                            request.into(binding.profile);
                                                                        }
                                                                    }
                                                                } else{
                                                                    // With no stored avatar value, the default icon is
                                                                    // set directly and no network load is started.
                                                                    CircleImageView headerImage = binding.profile;
                                                                    headerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
                                                                }
                                                                // Each card gets a different listener class and its
                                                                // own int code.
                                                                CardView btnFaq = binding.cvFaq;
                                                                btnFaq.setOnClickListener(new ClickDispatcher(this, 0x16));
                                                                CardView btnHistory = binding.cvHistory;
                                                                btnHistory.setOnClickListener(new RequestClickListener(this, 0x10));
                                                                CardView btnLeaderboard = binding.cvLeaderboard;
                                                                btnLeaderboard.setOnClickListener(new OfferClickListener(this, 0x17));
                                                                CardView btnSupport = binding.cvSupport;
                                                                btnSupport.setOnClickListener(new ActionClickListener(this, 0x1A));
                                                                CardView btnNotification = binding.cvNotification;
                                                                btnNotification.setOnClickListener(new MenuClickListener(this, 20));
                                                                CardView btnSetting = binding.cvSetting;
                                                                btnSetting.setOnClickListener(new OffersClickListener(this, 0x15));
                                                                // binding.rootView is the same view that was
                                                                // inflated as root.
                                                                return binding.rootView;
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

        // Reached only when one lookup returned null; getResourceName turns the numeric id into
        // its "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
