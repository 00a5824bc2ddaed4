/*
 * Keeps the user id, its type and consent in a private shared-preferences file, and the current
 * survey in a LiveValue. getUserIdPair creates and stores an id on first use. load returns the
 * survey data's current value for SurveyRepository, and postFailure hands failures to the
 * ActionHandler as ERROR events.
 */
package ad.request;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import kotlin.Pair;

/**
 * The SDK's state: the stored user id and consent, the survey to show, and the failures to report.
 */
public final class AdsViewModel implements SurveyRepository {
    public static final String PREFS = "survey_ads";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_ID_TYPE = "user_id_type";
    public static final String KEY_CONSENT = "consent";

    public final SharedPreferences preferences;
    public final ActionHandler failures;
    public final LiveValue surveyData = new LiveValue();

    public AdsViewModel(Context context, ActionHandler failures) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.failures = failures;
    }

    /**
     * The stored id and its type. A device that has none gets a generated id, stored for the
     * next requests.
     */
    public final synchronized Result<Pair<String, UserIdType>> getUserIdPair() {
        String id = this.preferences.getString(KEY_USER_ID, null);
        String type = this.preferences.getString(KEY_USER_ID_TYPE, null);
        // If either key is missing, both are rewritten, so an id stored without a type is replaced
        // by a new generated one.
        if (id == null || type == null) {
            id = UUID.randomUUID().toString();
            type = UserIdType.GENERATED_ID.name();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new values for the next read.
            this.preferences.edit().putString(KEY_USER_ID, id).putString(KEY_USER_ID_TYPE, type).apply();
        }
        // valueOf throws IllegalArgumentException for a stored name that is not a UserIdType
        // constant; that is returned as Error.Thrown instead of crashing.
        try {
            return new Result.Success<>(new Pair<>(id, UserIdType.valueOf(type)));
        } catch (IllegalArgumentException e) {
            return new Result.Error.Thrown(e);
        }
    }

    /** The stored consent; none stored is no consent. */
    public final Result<Boolean> hasConsent() {
        return new Result.Success<>(this.preferences.getBoolean(KEY_CONSENT, false));
    }

    @Override
    public final Object load() {
        return this.surveyData.value;
    }

    public final void postFailure(Result.Error failure) {
        this.failures.execute(new FailureEvent(FailureEvent.Kind.ERROR, failure));
    }
}
