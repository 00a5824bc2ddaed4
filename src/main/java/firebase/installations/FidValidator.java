/*
 * Checks a persisted installation entry for an auth token that is missing or close to expiry,
 * using a one-hour margin against the current system time.
 */
package firebase.installations;

import android.text.TextUtils;

import com.google.firebase.installations.time.Clock;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class FidValidator {
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a whole input of 'A' followed by exactly 38 word characters or hyphens, which is 39
     * characters in total.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static FidValidator instance;
    public final Clock clock;

    public FidValidator(Clock clock) {
        this.clock = clock;
    }

    // True when there is no auth token or it expires within the next hour.
    public boolean isValid(PersistedInstallationEntry installationState) {
        boolean isEmpty = TextUtils.isEmpty(installationState.getAuthToken());
        boolean isBefore = true;
        if (isEmpty) {
            return true;
        }
        // Expiry is creation time plus lifetime, in seconds. Example: created at 1000 with a
        // lifetime of 7200 expires at 8200. At a current time of 5000, 5000 + 3600 = 8600 exceeds
        // 8200, so the method returns true. At 4000, the sum 7600 does not, so it returns false.
        long allowedTimeWindow = installationState.getExpiresInSecs() + installationState.getTokenCreationEpochInSecs();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (allowedTimeWindow >= timeUnit.toSeconds(System.currentTimeMillis()) + ONE_HOUR_IN_SECONDS) {
            isBefore = false;
        }
        return isBefore;
    }
}
