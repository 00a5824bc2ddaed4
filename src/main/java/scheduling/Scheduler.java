package scheduling;

import androidx.work.impl.model.WorkSpec;

/**
 * An interface for an object that can schedule {@link WorkSpec}s to be executed.
 */
public interface Scheduler {

    /**
     * Schedules a {@link WorkSpec} for execution.
     *
     * @param workSpecs The {@link WorkSpec}s to execute.
     */
    void schedule(WorkSpec... workSpecs);

    /**
     * Cancels work on a particular id.
     *
     * @param id The id of the {@link WorkSpec} to cancel.
     */
    void cancel(String id);

    /**
     * Whether this scheduler receives the work picked for the limited slots
     * instead of all eligible work.
     */
    boolean hasLimitedSchedulingSlots();
}
