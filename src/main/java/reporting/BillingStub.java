package reporting;

/**
 * Concrete subclass of AbstractRequest with no members of its own.
 */
public final class BillingStub extends app.core.AbstractRequest {
}
