/*
 * Calls equals on code, so a null reply code gives false, but a null code or null data throws
 * NullPointerException.
 */
package app.payment;

import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

/**
 * Whether a requery reply carries the given charge response code.
 */
public final class RequeryReplies {
    public static boolean hasChargeCode(RequeryResponse requeryResponse, String code) {
        return code.equals(requeryResponse.getData().getChargeResponseCode());
    }
}
