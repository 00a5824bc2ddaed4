/*
 * Reads the fragment now in R.id.container and compares its type with the tab chosen; on a
 * mismatch it has MainActivity.replaceFragment put in a new instance. Each of the four ids maps to
 * one fragment class: home, mission, reward, profile. Any other id does nothing.
 */
package listeners;

import androidx.fragment.app.Fragment;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zendetec.point.R;
import com.zendetec.point.activities.MainActivity;

import app.ui.MissionFragment;
import app.ui.ProfileFragment;
import app.ui.RewardFragment;
import fragments.HomeFragment;

/**
 * Puts the tab chosen on the main screen's bottom bar into its container. A tab whose fragment is
 * already shown is left as it is, so a fragment that selects its own tab does not replace itself.
 */
public final class NavigationSelectionListener implements ChipNavigationBar.OnItemSelectedListener {

    public final MainActivity activity;

    public NavigationSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int id) {
        // Looked up on every call, so the instanceof checks below see whatever replaceFragment
        // last put in the container.
        Fragment current = this.activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (id == R.id.navigation_home) {
            if (!(current instanceof HomeFragment)) {
                this.activity.replaceFragment(new HomeFragment());
            }
        } else if (id == R.id.navigation_mission) {
            if (!(current instanceof MissionFragment)) {
                this.activity.replaceFragment(new MissionFragment());
            }
        } else if (id == R.id.navigation_reward) {
            if (!(current instanceof RewardFragment)) {
                this.activity.replaceFragment(new RewardFragment());
            }
        } else if (id == R.id.navigation_profile) {
            // This is app.ui's ProfileFragment, not fragments.ProfileFragment, the surveys page.
            if (!(current instanceof ProfileFragment)) {
                this.activity.replaceFragment(new ProfileFragment());
            }
        }
    }
}
