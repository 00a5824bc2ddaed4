/*
 * Plain holder for one transaction, read by the transactions screens. Its public fields are filled
 * from outside, and the getters return them as they stand.
 */
package transactions;

import java.util.ArrayList;

/**
 * One of the user's offerwall transactions; status is "pending", "credited" or "rejected".
 */
public final class Transaction {
    public String id;
    public String title;
    public String payout;
    public String currency;
    public String status;
    public String image;
    /**
     * Starts as an empty list, so a transaction without steps reads as having no steps instead of
     * null. getSteps hands out this same list.
     */
    public ArrayList<TransactionStep> steps = new ArrayList<>();

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getPayout() {
        return this.payout;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getImage() {
        return this.image;
    }

    public final ArrayList<TransactionStep> getSteps() {
        return this.steps;
    }
}
