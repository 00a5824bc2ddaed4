package ad.request;

import common.Helpers;

public final class UserIdentity implements IdentityProvider {
    public String userId;
    public final AdsViewModel store;

    public UserIdentity(AdsViewModel adsViewModel, String userId) {
        this.store = adsViewModel;
        // A null id, or one for which zf.k_2.K0 holds, is stored as null, so lookups fall back to
        // the store.
        this.userId = (userId == null || zf.k_2.K0(userId)) ? null : zf.o_2.l1(userId).toString();
    }

    @Override // ad.request.IdentityProvider
    public final void clear() {
        this.userId = null;
    }

    @Override // ad.request.IdentityProvider
    public final Result<String> getUserId() {
        Result<ff.h_2<String, UserIdType>> result;
        String userId = this.userId;
        // An explicit id always wins over the store. After clear(), both getUserId and
        // getUserIdType read from the store again.
        if (userId != null) {
            return new Result.Success<>(userId);
        }
        result = this.store.getUserIdPair();
        return Helpers.map(UserIdMapper.INSTANCE, result);
    }

    @Override // ad.request.IdentityProvider
    public final Result<UserIdType> getUserIdType() {
        Result<ff.h_2<String, UserIdType>> result;
        Result<UserIdType> mapped;
        // Kept in step with getUserId: an explicit id always reports the USER_ID type.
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
