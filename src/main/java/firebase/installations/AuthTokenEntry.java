/*
 * AutoValue generates the immutable implementation of this token, lifetime and creation-time
 * value.
 */
package firebase.installations;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthTokenEntry {
    public abstract String getToken();

    public abstract long getExpiresIn();

    public abstract long getCreationTime();
}
