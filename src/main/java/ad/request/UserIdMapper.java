package ad.request;

public final class UserIdMapper extends sf.j implements rf.l_2 {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    public UserIdMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the pair's c component; throws ClassCastException if it is not a String.
        return (String) ((ff.h_2) obj).c;
    }
}
