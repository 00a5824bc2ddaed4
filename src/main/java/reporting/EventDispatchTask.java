package reporting;

import offerwall.IntentRouter;
import offerwall.OfferwallEvent;

/**
 * When run, delivers the stored OfferwallEvent to the router's listener, on whichever thread
 * executes the task.
 */
public final class EventDispatchTask extends RunnableTask {
    public final OfferwallEvent event;
    public final ListenerProxy dispatcher;

    public EventDispatchTask(IntentRouter dispatcher, OfferwallEvent event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public final void execute() {
        this.dispatcher.listener.onEvent(event);
    }
}
