package scheduling;

import android.os.Build;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import java.util.List;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class Schedulers {

    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    // The most eligible work handed to schedulers without limited slots in one pass.
    public static final int MAX_GREEDY_SCHEDULER_LIMIT = 200;

    /**
     * Marks the work that is eligible for scheduling and hands it to the given
     * {@link Scheduler}s, in the order they appear in the list.
     *
     * @param configuration The work configuration holding the scheduler limit
     * @param workDatabase  The {@link WorkDatabase} holding the work
     * @param schedulers    The {@link Scheduler}s to delegate to
     */
    public static void schedule(
            Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {
        // A null or empty list returns before any work is marked scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpec> allEligibleWorkSpecs;
        // Reading and marking happen inside one transaction; it ends even when a query throws, and
        // it is marked successful only if nothing before that threw.
        workDatabase.beginTransaction();
        try {
            // Note that we limit the number of tasks we are ready to accept at a given time.
            int maxSchedulerLimit =
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                            ? configuration.getMaxSchedulerLimit() / 2
                            : configuration.getMaxSchedulerLimit();
            WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl) workSpecDao;
            // On API 23 the slot limit is halved, for example 20 becomes 10.
            eligibleWorkSpecsForLimitedSlots =
                    workSpecDaoImpl.getEligibleWorkForScheduling(maxSchedulerLimit);
            allEligibleWorkSpecs = workSpecDaoImpl.getAllEligibleWorkSpecsForScheduling(MAX_GREEDY_SCHEDULER_LIMIT);
            if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
                long now = System.currentTimeMillis();
                // Mark all the WorkSpecs as scheduled.
                for (WorkSpec workSpec : eligibleWorkSpecsForLimitedSlots) {
                    // Only the limited-slot list is marked, all with one timestamp; the full
                    // eligible list is read but not marked.
                    workSpecDaoImpl.markWorkSpecScheduled(workSpec.id, now);
                }
            }

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Schedulers are called only after the transaction has ended. Those with limited slots get the limited, marked list.
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpec[] eligibleArray =
                    eligibleWorkSpecsForLimitedSlots.toArray(
                            new WorkSpec[eligibleWorkSpecsForLimitedSlots.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        // The others get every eligible spec, so the two groups can receive different
        // work.
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedArray =
                    allEligibleWorkSpecs.toArray(
                            new WorkSpec[allEligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }
}
