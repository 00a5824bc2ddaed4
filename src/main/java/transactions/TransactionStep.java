/*
 * Plain holder for one entry of a Transaction's steps list. Its public fields are set from outside
 * and returned unchanged by the getters.
 */
package transactions;

/**
 * One step of a multi-step transaction; status is "clicked", "pending" or "credited".
 */
public final class TransactionStep {
    public String status;
    public String title;
    public String payout;

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getPayout() {
        return this.payout;
    }
}
