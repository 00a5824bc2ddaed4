package androidx.fragment.app;

import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

/**
 * The app's own static helper (R8 placed it under this package name): whether a requery reply
 * carries the given charge response code.
 */
public final class a1_2 {
    public static boolean k(RequeryResponse requeryResponse, String code) {
        return code.equals(requeryResponse.getData().getChargeResponseCode());
    }
}
