package ad.request;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserIdTypeMapper extends Lambda implements Function1 {
    public static final UserIdTypeMapper INSTANCE = new UserIdTypeMapper();

    public UserIdTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the pair's second component; throws ClassCastException if it is not a UserIdType.
        return (UserIdType) ((Pair) obj).getSecond();
    }
}
