/*
 * The concrete offer wall; OfferwallBase's constructor casts itself to this class.
 */
package offerwall;

import com.zendetec.point.activities.OfferwallActivity;

public final class OfferwallNavigator extends OfferwallBase<OfferwallNavigator> {
    public OfferwallNavigator(OfferwallActivity.OfferwallCallback callback) {
        super(callback);
    }
}
