package app.license;

import ah.o_2;
import ah.t_2;

public interface PurchaseVerifyApi {
    @o_2("verify/envato")
    xg.b_2<ErrorResponse> verifyPurchase(@t_2("id") String id, @t_2("pac") String packageName);
}
