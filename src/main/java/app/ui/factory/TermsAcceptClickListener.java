/*
 * Runs one of two click behaviours, picked by the action code. Code 0 handles a terms dialog with
 * a checkbox on the main screen. Any other code handles a chosen offer from the offer list. The
 * two untyped fields are cast per code: a CheckBox and Dialog for 0, or an OfferListAdapter and
 * ContentItem otherwise. The activity serves both as the main screen and as the context for
 * launching offers.
 */
package app.ui.factory;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.sysalin.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import model.ContentItem;
import prefs.PrefsProvider;
import utils.OfferLauncher;
import views.OfferListAdapter;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Activity activity;
    public final int action;

    public TermsAcceptClickListener(Object dependency1, Object dependency2, Activity activity, int type) {
        this.action = type;
        this.first = dependency1;
        this.second = dependency2;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int controlId = this.action;
        Activity state = this.activity;
        Object array = this.second;
        Object originalRef = this.first;

        // The action value selects which of the two click handlers this instance performs.
        switch (controlId) {
            case 0:
                CheckBox checkBox = (CheckBox) originalRef;
                Dialog controller = (Dialog) array;
                MainActivity mainActivity = (MainActivity) state;
                int i = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(controller, "$dialog");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // While the box is unchecked the click does nothing and the dialog stays open.
                if (checkBox.isChecked()) {
                    controller.dismiss();
                    if (checkBox.isChecked()) {
                        SharedPreferences preferences = mainActivity.prefs;
                        // A null prefs field throws UninitializedPropertyAccessException before
                        // the throw null is reached.
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        // Stores the accepted flag as true under this key in the main activity's
                        // preferences.
                        PrefsProvider.put("MONLIX_TERMS_ACCEPTED", Boolean.TRUE, preferences);
                        return;
                    }
                    return;
                }
                return;
            default:
                OfferListAdapter viewContainerRef = (OfferListAdapter) originalRef;
                ContentItem arrayContainer = (ContentItem) array;
                // Closes the adapter owner's dialog before opening the item's link with its title.
                viewContainerRef.owner.dialog.dismiss();
                OfferLauncher.launch(state, arrayContainer.getLink(), arrayContainer.getTitle());
                // The reward is shown only for a positive point count; for example, 0 points opens
                // the offer with no reward message.
                if (arrayContainer.getPoints() > 0) {
                    OfferLauncher.showReward(state, arrayContainer.getReward());
                    return;
                }
                return;
        }
    }
}
