package reporting;

/**
 * Runnable whose final run method delegates to the subclass's execute.
 */
public abstract class RunnableTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
