package ads.tracking;

/**
 * The owner of a pending task.
 */
public interface TaskListener {
}
