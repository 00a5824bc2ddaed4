package ad.request;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserIdMapper extends Lambda implements Function1 {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    public UserIdMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the pair's first component; throws ClassCastException if it is not a String.
        return (String) ((Pair) obj).getFirst();
    }
}
