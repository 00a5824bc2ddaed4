/*
 * Pairs a message string with a long timestamp in final fields, and is Serializable so Java
 * serialization can write it.
 */
package app.models;

import java.io.Serializable;

public final class TimestampedMessage implements Serializable {
    public final long timestamp;
    public final String message;

    public TimestampedMessage(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
