/*
 * Gson maps one ticket's subject, message and status strings; status is free text, so any check on
 * it is a string comparison.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A support ticket.
 */
public final class SupportTicket {

    @SerializedName("subject")
    public String subject;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public String status;

    public final String getSubject() {
        return this.subject;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }
}
