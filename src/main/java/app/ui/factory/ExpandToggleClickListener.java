/*
 * Toggles an expandable section on the offer details screen. The label's tag holds the state as a
 * Character. Each click shows or hides the content layout and its scroll view together, swaps the
 * label's end drawable between the theme's open and closed icons, and then flips the tag.
 */
package app.ui.factory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysalin.ui.activities.OfferDetailsActivity;

import androidx.core.content.ContextCompat;

import common.AppResources;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final TextView label;
    public final LinearLayout content;
    public final ScrollView scroll;
    public final OfferDetailsActivity activity;
    public final AppResources theme;

    public ExpandToggleClickListener(TextView label, LinearLayout content, ScrollView scroll, OfferDetailsActivity activity, AppResources theme) {
        this.label = label;
        this.content = content;
        this.scroll = scroll;
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        int i = OfferDetailsActivity.UNSET_VALUE;
        final OfferDetailsActivity offerActivity = this.activity;
        AppResources noLimitsTheme = this.theme;
        TextView textView = this.label;
        LinearLayout linearLayout = this.content;
        ScrollView scrollView = this.scroll;
        Intrinsics.checkNotNullParameter(offerActivity, "this$0");
        Intrinsics.checkNotNullParameter(noLimitsTheme, "$theme");
        // Tag '0' means the section is collapsed and is about to open.
        final boolean open = Intrinsics.areEqual(textView.getTag(), '0');
        // 0 is View.VISIBLE and 8 is View.GONE, so both containers always share the same
        // visibility.
        linearLayout.setVisibility(open ? 0 : 8);
        scrollView.setVisibility(open ? 0 : 8);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(offerActivity, open ? noLimitsTheme.icons.openIcon : noLimitsTheme.icons.closedIcon), null);
        // Example: tag '0' opens the section and becomes '1'; the next click hides it and sets
        // '0'. A null tag hides the section and becomes '1'.
        textView.setTag(Character.valueOf(Intrinsics.areEqual(textView.getTag(), Character.valueOf('1')) ? '0' : '1'));
    }
}
