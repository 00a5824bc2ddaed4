/*
 * Supplies the user id, its type and the consent status as Results, plus a clear operation.
 */
package ad.request;

public interface IdentityProvider {
    Result<Boolean> hasConsent();

    void clear();

    Result<String> getUserId();

    Result<UserIdType> getUserIdType();
}
