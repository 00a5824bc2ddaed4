/*
 * A Runnable that carries one deferred action, chosen by the integer kind, with a target and a
 * payload, so one class can be posted to the UI thread for several unrelated callers. run() casts
 * target and payload to the types its kind needs, and a mismatch throws ClassCastException.
 * PurchaseVerifyCallback uses kind 0.
 */
package app.license;

import android.app.Activity;
import android.widget.Toast;

import ad.request.k2_2;

import com.applovin.exoplayer2.l.w_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.zendetec.point.offerwall.O_Pollfish;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor fixes kind at 4, and its argument order (payload, target) is the reverse of
     * the general constructor.
     */
    public DispatchTask(zb.a_2 payload, Activity target) {
        this.kind = 4;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The payload must be the retrofit Response whose body parsed as ErrorResponse,
                // and that body's msg field becomes the dialog text.
                AppUtils.showDialog((Activity) target, ((ErrorResponse) ((Response) payload).body()).getMessage());
                return;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) target, (String) payload);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) target, (com.applovin.exoplayer2.d.g_2) payload);
                return;
            case 3:
                w_2.a((w_2) target, (w_2.b_2) payload);
                return;
            case 4:
                zb.a_2 holder = (zb.a_2) payload;
                Activity activity = (Activity) target;
                try {
                    k2_2 current = holder.b;
                    if (current != null) {
                        bc.d_2 listener = current.e;
                        if (listener != null) {
                            listener.f();
                        }
                    }
                } catch (Exception e) {
                    // A failure while notifying the current listener drops holder.b, so the check
                    // below then compares the activity with null.
                    holder.b = null;
                }
                if (activity instanceof bc.d_2) {
                    k2_2 current = holder.b;
                    // f() is called on the activity only when it isn't the same object already
                    // notified above, so one listener isn't notified twice.
                    if (!Intrinsics.areEqual(activity, current != null ? current.e : null)) {
                        ((bc.d_2) activity).f();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                BiddingBaseManager.a((BiddingBaseManager) target, (String) payload);
                return;
            default:
                O_Pollfish pollfish = (O_Pollfish) target;
                String text = (String) payload;
                int i = O_Pollfish.e;
                // Every kind not matched above, including negative values, ends here; 1 is
                // Toast.LENGTH_LONG, and pollfish serves as the toast's Context.
                Toast.makeText(pollfish, text, 1).show();
                return;
        }
    }
}
