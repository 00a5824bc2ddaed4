/*
 * Three id kinds with explicit wire values 0, 1 and 2, independent of declaration order.
 */
package ad.request;

/**
 * Kind of the id a request is made for; value is sent as sdk_device_id_type.
 */
public enum UserIdType {
    ADVERTISING_ID(0),
    USER_ID(1),
    GENERATED_ID(2);

    public final int value;

    UserIdType(int value) {
        this.value = value;
    }
}
