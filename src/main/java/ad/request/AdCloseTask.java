/*
 * A no-argument Kotlin callback that first detaches its owner through AdOwner.detach, then asks
 * the owner's view to close, and returns Unit.
 */
package ad.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdCloseTask extends Lambda implements Function0 {
    public final AdOwner owner;

    public AdCloseTask(AdOwner adOwner) {
        super(0);
        this.owner = adOwner;
    }

    @Override
    public final Object invoke() {
        AdOwner adOwner = this.owner;
        AdOwner.detach(adOwner);
        adOwner.view.requestClose();
        return Unit.INSTANCE;
    }
}
