/*
 * Holds the TaskQueue that every QueueTask built with this dispatcher refers back to.
 */
package ads.tracking;

/**
 * Sends the tracker's snapshots to the ad sessions, one task after the other.
 */
public final class Dispatcher {
    public final TaskQueue queue;

    public Dispatcher(TaskQueue queue) {
        this.queue = queue;
    }
}
