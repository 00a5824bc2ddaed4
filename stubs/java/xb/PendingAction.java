/*
 * Stand-in for the payment SDK's (PayPal Android SDK) pending server action, which Maven Central
 * does not serve: a retained action is kept after the request that used it.
 */
package xb;

public final class PendingAction {
    public final String name;
    public final boolean retained;

    public PendingAction(String name, boolean retained) {
        this.name = name;
        this.retained = retained;
    }
}
