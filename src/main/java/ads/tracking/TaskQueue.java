/*
 * FIFO of tracker tasks drained by runNext. It runs each task in turn, includes tasks added
 * meanwhile, and leaves current null once the queue is empty.
 */
package ads.tracking;

import java.util.ArrayDeque;

/**
 * Runs its tasks in order; current is the one running, null when the queue is idle.
 */
public final class TaskQueue {
    public final ArrayDeque<QueueTask> tasks = new ArrayDeque<>();
    public QueueTask current;

    public final void runNext() {
        while ((this.current = this.tasks.poll()) != null) {
            this.current.run();
        }
    }
}
