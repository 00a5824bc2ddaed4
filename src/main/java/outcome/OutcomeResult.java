/*
 * Holds a direct and an indirect OutcomeSourceBody; both fields stay reassignable and may be null.
 */
package outcome;

public final class OutcomeResult {
    public OutcomeSourceBody direct;
    public OutcomeSourceBody indirect;

    public OutcomeResult(OutcomeSourceBody direct, OutcomeSourceBody indirect) {
        this.direct = direct;
        this.indirect = indirect;
    }
}
