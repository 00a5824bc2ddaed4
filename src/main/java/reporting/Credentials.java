package reporting;

import app.calnovex.ActivityUtils;

/**
 * Immutable app id, user id and token copied from a mutable builder. EMPTY uses empty ids and a
 * null token. toString prints N/A for a user id or token that ActivityUtils.isNotEmpty rejects.
 */
public final class Credentials {
    public static final Credentials EMPTY = new Credentials();
    public final String appId;
    public final String userId;
    public final String securityToken;

    public Credentials() {
        this.appId = "";
        this.userId = "";
        this.securityToken = null;
    }

    public Credentials(CredentialsBuilder credentialsBuilder) {
        this.appId = credentialsBuilder.appId;
        this.userId = credentialsBuilder.userId;
        this.securityToken = credentialsBuilder.securityToken;
    }

    @Override
    public final String toString() {
        String userId = this.userId;
        boolean hasUserId = ActivityUtils.isNotEmpty(userId);
        String securityToken = this.securityToken;
        return String.format("AppId - %s\nUserId - %s\nSecurityToken - %s", this.appId, !hasUserId ? "N/A" : userId, !ActivityUtils.isNotEmpty(securityToken) ? "N/A" : securityToken);
    }

    public static final class CredentialsBuilder {
        public String userId;
        public String securityToken;
        public String appId;

        public CredentialsBuilder(String appId) {
            // Trims surrounding whitespace from the app id and keeps null as null; userId and
            // securityToken are assigned directly to the public fields.
            this.appId = appId != null ? appId.trim() : null;
        }
    }
}
