/*
 * Resolves the user identity. It prefers an id passed in at construction and otherwise reads the
 * id and its type as a pair from the AdsViewModel store; consent always comes from the store. Once
 * clear runs, both id lookups go to the store.
 */
package ad.request;

import common.Helpers;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class UserIdentity implements IdentityProvider {
    public String userId;
    public final AdsViewModel store;

    /**
     * A non-blank id is trimmed before it is stored; for example, "  u42 " becomes "u42".
     */
    public UserIdentity(AdsViewModel adsViewModel, String userId) {
        this.store = adsViewModel;
        // A null or blank id is stored as null, so lookups fall back to
        // the store.
        this.userId = (userId == null || StringsKt.isBlank(userId)) ? null : StringsKt.trim(userId).toString();
    }

    @Override // ad.request.IdentityProvider
    public final void clear() {
        this.userId = null;
    }

    /**
     * A local id is returned directly. Otherwise the store's Result holding a pair is mapped to
     * the pair's first element through UserIdMapper.
     */
    @Override // ad.request.IdentityProvider
    public final Result<String> getUserId() {
        Result<Pair<String, UserIdType>> result;
        String userId = this.userId;
        if (userId != null) {
            return new Result.Success<>(userId);
        }
        result = this.store.getUserIdPair();
        return Helpers.map(UserIdMapper.INSTANCE, result);
    }

    /**
     * A local id is always typed USER_ID, whatever the store holds. Without one, the type is the
     * second element of the store's pair, taken through UserIdTypeMapper.
     */
    @Override // ad.request.IdentityProvider
    public final Result<UserIdType> getUserIdType() {
        Result<Pair<String, UserIdType>> result;
        Result<UserIdType> mapped;
        if (this.userId != null) {
            return new Result.Success<>(UserIdType.USER_ID);
        }
        result = this.store.getUserIdPair();
        mapped = Helpers.map(UserIdTypeMapper.INSTANCE, result);
        return mapped;
    }

    @Override // ad.request.IdentityProvider
    public final Result<Boolean> hasConsent() {
        return this.store.hasConsent();
    }
}
