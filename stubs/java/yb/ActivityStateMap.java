/*
 * Stand-in for the payment SDK's (PayPal Android SDK) switch map over the confirm screen's payment
 * kind, which Maven Central does not serve: a payment maps to 1, a future payment and a profile
 * sharing consent to 2 and 3.
 */
package yb;

public final class ActivityStateMap {
    public static final int[] STATE_CASES = {1, 2, 3};

    private ActivityStateMap() {
    }
}
