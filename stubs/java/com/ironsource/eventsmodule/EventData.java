/*
 * Stand-in for the ironSource mediation SDK's EventData (com.ironsource.sdk:mediationsdk is not on
 * Maven Central): one event with its id, time and extra data (JSON text).
 */
package com.ironsource.eventsmodule;

public class EventData {
    private final int eventId;
    private final long timeStamp;
    private final String additionalData;

    public EventData(int eventId, long timeStamp, String additionalData) {
        this.eventId = eventId;
        this.timeStamp = timeStamp;
        this.additionalData = additionalData;
    }

    public int getEventId() {
        return this.eventId;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public String getAdditionalData() {
        return this.additionalData;
    }
}
