package ads.tracking;

import android.os.Handler;

import kotlin.NoWhenBranchMatchedException;

public final class AdTypeNames {
    /**
     * Only rewarded and banner types have names. Any other type, including null, throws
     * NoWhenBranchMatchedException.
     */
    public static String getTypeName(AdType adType) {
        String typeName;
        if (adType instanceof RewardedAdType) {
            typeName = "Rewarded";
        } else {
            if (!(adType instanceof BannerAdType)) {
                throw new NoWhenBranchMatchedException();
            }
            typeName = "Banner";
        }
        return typeName;
    }

    public AdTypeNames(Handler handler) {}
}
