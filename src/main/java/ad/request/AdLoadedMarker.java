/*
 * A shared one-argument callback that casts its argument to Result, ignores it and returns Unit. A
 * non-Result argument throws ClassCastException.
 */
package ad.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedMarker extends Lambda implements Function1 {
    public static final AdLoadedMarker INSTANCE = new AdLoadedMarker();

    public AdLoadedMarker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        return Unit.INSTANCE;
    }
}
