package ad.request;

public final class UserIdTypeMapper extends sf.j implements rf.l_2 {
    public static final UserIdTypeMapper INSTANCE = new UserIdTypeMapper();

    public UserIdTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the pair's d component; throws ClassCastException if it is not a UserIdType.
        return (UserIdType) ((ff.h_2) obj).d;
    }
}
