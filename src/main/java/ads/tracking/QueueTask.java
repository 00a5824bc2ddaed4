/*
 * Base of the tracker's tasks: a dispatcher fixed at creation and a queue field assigned later.
 */
package ads.tracking;

public abstract class QueueTask implements Runnable {
    public final Dispatcher dispatcher;
    public TaskQueue queue;

    public QueueTask(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
