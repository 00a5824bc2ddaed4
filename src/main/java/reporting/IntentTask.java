package reporting;

import android.content.Intent;

import offerwall.IntentRouter;
import offerwall.OfferwallListener;

/**
 * When run, casts the router's listener to OfferwallListener and calls its dispatch method; a
 * listener of any other type makes the cast throw ClassCastException.
 */
public final class IntentTask extends RunnableTask {
    public final ListenerProxy dispatcher;
    public final Object intent;

    public IntentTask(IntentRouter dispatcher, Intent intent) {
        this.dispatcher = dispatcher;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        ListenerProxy dispatcher = (IntentRouter) this.dispatcher;
        Intent intent = (Intent) this.intent;
        ((OfferwallListener) dispatcher.listener).dispatch();
    }
}
