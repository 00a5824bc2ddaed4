package reporting;

/**
 * Concrete subclass of a_2 with no members of its own.
 */
public final class BillingStub extends com.android.billingclient.api.a_2 {
}
