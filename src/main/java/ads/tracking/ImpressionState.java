/*
 * Stores only the impression activity's hash code, taken at construction, so it keeps no reference
 * to the activity.
 */
package ads.tracking;

import com.chartboost.sdk.view.CBImpressionActivity;

/**
 * The impression screen the state belongs to, known by its hash.
 */
public final class ImpressionState {
    public final int activityId;

    public ImpressionState(CBImpressionActivity activity) {
        this.activityId = activity.hashCode();
    }
}
