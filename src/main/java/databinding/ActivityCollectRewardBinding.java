/*
 * View binding for the daily reward screen. inflate builds activity_collect_reward and looks up
 * each child view by id once. The constructor keeps the views in final fields, so the screen
 * reaches them later without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

/**
 * Views of the daily reward screen (activity_collect_reward).
 */
public final class ActivityCollectRewardBinding {
    public final LinearLayout root;
    public final ImageView headerBack;
    public final TextView headerTitle;
    public final TextView rewardTitle;
    public final TextView rewardCoins;
    public final AppCompatButton collectButton;

    public ActivityCollectRewardBinding(LinearLayout root, ImageView headerBack, TextView headerTitle, TextView rewardTitle, TextView rewardCoins, AppCompatButton collectButton) {
        this.root = root;
        this.headerBack = headerBack;
        this.headerTitle = headerTitle;
        this.rewardTitle = rewardTitle;
        this.rewardCoins = rewardCoins;
        this.collectButton = collectButton;
    }

    public static ActivityCollectRewardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are decided when something attaches
        // it, such as setContentView. The layout's root must be a LinearLayout, or the cast throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.activity_collect_reward, null, false);
        // findViewById returns null for an id that is missing from the layout, which leaves that
        // field null. A view of another type under the id fails its cast here at once.
        return new ActivityCollectRewardBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.headerBack), (TextView) view.findViewById(R.id.headerTitle), (TextView) view.findViewById(R.id.rewardTitle), (TextView) view.findViewById(R.id.rewardCoins), (AppCompatButton) view.findViewById(R.id.collectButton));
    }
}
