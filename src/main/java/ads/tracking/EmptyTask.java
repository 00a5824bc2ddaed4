/*
 * A QueueTask whose run does nothing, so queuing it changes no session's state.
 */
package ads.tracking;

/**
 * Queued by a pass that found no visible ad: there is nothing to send.
 */
public final class EmptyTask extends QueueTask {

    public EmptyTask(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void run() {
    }
}
