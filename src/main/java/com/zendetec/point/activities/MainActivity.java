/*
 * Builds the main screen and a reusable message dialog, then starts background requests and shows
 * the home tab. onCreate inflates a drawer layout whose app bar holds a fragment container, a card
 * and a chip navigation bar, and throws a NullPointerException naming the first required view ID
 * it cannot find. It then builds a non-cancelable dialog from a second layout and stores it with
 * its view binding in fields before enqueueing global-message and, behind a flag, native-item
 * requests. Finally HomeFragment goes into the container, the home tab is selected and
 * NavigationSelectionListener receives later tab changes. Back presses need a second press within
 * two seconds to leave.
 */
package com.zendetec.point.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zendetec.point.R;

import binding.LayoutGlobalMsgBinding;

import callbacks.NativeItemsCallback;

import androidx.core.content.ContextCompat;

import fragments.HomeFragment;

import retrofit2.Retrofit;

import java.util.Objects;

import layouts.AppBarBinding;

import listeners.GlobalMessageCallback;
import listeners.NavigationSelectionListener;

import app.network2.ApiService;
import app.network2.RetrofitProvider;

import prefs.PrefsProvider;

import transcode.DrawableTranscoder;

import util.AppFlags;
import util.LocaleHelper;
import util.Preferences;

public class MainActivity extends AppCompatActivity {

    /**
     * Wraps the root DrawerLayout and the AppBarBinding; the navigation bar is later reached
     * through its bitmapTranscoder field. It is assigned only after every app bar lookup has
     * succeeded.
     */
    public DrawableTranscoder binding;
    /**
     * Stays true for two seconds after a first back press; a second press inside that window sends
     * the user to the home screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Built and configured in onCreate but not shown by this class; neither a back press nor an
     * outside touch dismisses it.
     */
    public AlertDialog dialog;
    /**
     * Holds the dialog layout's root plus its animation, image card, image, message, both buttons
     * and title.
     */
    public LayoutGlobalMsgBinding dialogBinding;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Swaps the fragment in R.id.container for the given one and records the swap on the back
     * stack without a name. The commit is scheduled rather than run at once.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.container, fragment);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onBackPressed() {
        // Trace: a press at 0 ms sets the flag and posts a reset for 2000 ms. A press at 1500 ms
        // finds it true and launches the home intent, while one at 2500 ms shows the toast again.
        // super.onBackPressed is never called, so back neither pops fragment entries nor finishes
        // the activity.
        if (backPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();

        // The reset is posted to the main looper, the same thread that runs onBackPressed, so the
        // flag is only ever touched from one thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;

            }
        }, 2000L);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any inflation, so whatever it applies is in place
        // when the layouts below are built.
        LocaleHelper.applyLanguage(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the cast below means the layout's root must be a DrawerLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View appBarView = PrefsProvider.findChildViewById(R.id.appbar, rootView);
        if (appBarView == null) {
            // The app bar is looked up in the root view, while the views after it are looked up
            // inside the app bar.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appbar)));
        }
        // Each step sets missingId to the ID about to be looked up. If that lookup fails, control
        // falls to the throw at the end. For example, a found container but a missing cv leaves
        // R.id.cv in the message.
        int missingId = R.id.container;
        FrameLayout container = (FrameLayout) PrefsProvider.findChildViewById(R.id.container, appBarView);
        if (container != null) {
            missingId = R.id.cv;
            CardView cardView = (CardView) PrefsProvider.findChildViewById(R.id.cv, appBarView);
            if (cardView != null) {
                missingId = R.id.navigation;
                ChipNavigationBar navigation = (ChipNavigationBar) PrefsProvider.findChildViewById(R.id.navigation, appBarView);
                if (navigation != null) {
                    // The app bar's own root view must be a CoordinatorLayout for this cast to
                    // hold.
                    AppBarBinding appBarBinding = new AppBarBinding((CoordinatorLayout) appBarView, container, cardView, navigation);
                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                    this.binding = new DrawableTranscoder(drawerLayout, appBarBinding, drawerLayout);
                    // The content view is set only once all app bar views are verified, so a
                    // broken layout fails before anything is displayed.
                    setContentView(drawerLayout);
                    getSharedPreferences("com.zendetec.pointreward_", MODE_PRIVATE).edit();

                    // Same lookup chain for the dialog layout. The scroll view must exist but is
                    // not kept in the binding.
                    View dialogView = getLayoutInflater().inflate(R.layout.layout_global_msg, null, false);
                    int missingDialogId = R.id.anim;
                    LottieAnimationView anim = (LottieAnimationView) PrefsProvider.findChildViewById(R.id.anim, dialogView);
                    if (anim != null) {
                        missingDialogId = R.id.cvImage;
                        CardView cvImage = (CardView) PrefsProvider.findChildViewById(R.id.cvImage, dialogView);
                        if (cvImage != null) {
                            missingDialogId = R.id.image;
                            ImageView image = (ImageView) PrefsProvider.findChildViewById(R.id.image, dialogView);
                            if (image != null) {
                                missingDialogId = R.id.msg;
                                TextView msg = (TextView) PrefsProvider.findChildViewById(R.id.msg, dialogView);
                                if (msg != null) {
                                    missingDialogId = R.id.negative;
                                    AppCompatButton negative = (AppCompatButton) PrefsProvider.findChildViewById(R.id.negative, dialogView);
                                    if (negative != null) {
                                        missingDialogId = R.id.positive;
                                        AppCompatButton positive = (AppCompatButton) PrefsProvider.findChildViewById(R.id.positive, dialogView);
                                        if (positive != null) {
                                            missingDialogId = R.id.scrollview;
                                            if ((ScrollView) PrefsProvider.findChildViewById(R.id.scrollview, dialogView) != null) {
                                                missingDialogId = R.id.title;
                                                TextView title = (TextView) PrefsProvider.findChildViewById(R.id.title, dialogView);
                                                if (title != null) {
                                                    RelativeLayout dialogRoot = (RelativeLayout) dialogView;
                                                    this.dialogBinding = new LayoutGlobalMsgBinding(dialogRoot, anim, cvImage, image, msg, negative, positive, title);
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                    builder.setView(dialogRoot);
                                                    AlertDialog create = builder.create();
                                                    // A transparent window background lets the dialog
                                                    // layout's own shape and corners show instead of the
                                                    // default dialog frame.
                                                    create.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                                    create.getWindow().setWindowAnimations(R.style.Dialoganimation);
                                                    // With both settings off, only code can close this
                                                    // dialog.
                                                    create.setCanceledOnTouchOutside(false);
                                                    create.setCancelable(false);

                                                    Window window = create.getWindow();
                                                    if (window != null) {
                                                        // This flag must be set for setNavigationBarColor to
                                                        // take effect on the dialog's window.
                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                                                    }

                                                    // The dialog and its binding are assigned before any
                                                    // request is enqueued, so both fields are set before
                                                    // a response can arrive.
                                                    this.dialog = create;
                                                    try {
                                                        // Native items are only requested when the flag is set
                                                        if (AppFlags.nativeItemsEnabled) {
                                                            try {
                                                                // A separate try keeps a failure here from stopping
                                                                // the global-message request below.
                                                                Retrofit client = RetrofitProvider.getRetrofit(this);
                                                                Objects.requireNonNull(client);
                                                                client.create(ApiService.class).getNativeItems().enqueue(new NativeItemsCallback());
                                                            } catch (Exception e) {
                                                            }
                                                        }

                                                        try {
                                                            Retrofit client = RetrofitProvider.getRetrofit(this);
                                                            Objects.requireNonNull(client);
                                                            // Requests messages for the stored user ID; the
                                                            // callback receives this activity in both arguments.
                                                            client.create(ApiService.class).getGlobalMessages(Preferences.getUserId(this)).enqueue(new GlobalMessageCallback(this, this));
                                                        } catch (Exception ignored) {

                                                        }
                                                    } catch (Exception ignored) {
                                                    }
                                                    // The first fragment also gets a back-stack entry.
                                                    // The home tab is selected before the listener is
                                                    // attached, so that initial selection happens with
                                                    // no listener registered.
                                                    replaceFragment(new HomeFragment());
                                                    ((ChipNavigationBar) ((AppBarBinding) MainActivity.this.binding.bitmapTranscoder).navigation).setItemSelected(R.id.navigation_home, true, true);
                                                    ((ChipNavigationBar) ((AppBarBinding) MainActivity.this.binding.bitmapTranscoder).navigation).setOnItemSelectedListener(new NavigationSelectionListener(MainActivity.this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any dialog lookup fails; the resource name comes from the last
                    // ID the chain set.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingDialogId)));
                }
            }
        }
        // Reached when the container, card or navigation lookup fails inside the app bar.
        throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(missingId)));
    }


    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
