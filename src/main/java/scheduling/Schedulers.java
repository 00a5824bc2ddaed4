package scheduling;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import s2.WorkSpec;
import s2.WorkSpecDao;
import s2.WorkSpecDaoImpl;

public final class Schedulers {

    public static final String TAG = androidx.work.m_2.e("Schedulers");

    /**
     * Marks the work that is eligible for scheduling and hands it to the given
     * {@link Scheduler}s, in the order they appear in the list.
     *
     * @param configuration The work configuration holding the scheduler limit
     * @param workDatabase  The {@link WorkDatabase} holding the work
     * @param schedulers    The {@link Scheduler}s to delegate to
     */
    public static void schedule(
            androidx.work.b_2 configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {
        // A null or empty list returns before any work is marked scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.u();
        List<WorkSpec> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpec> allEligibleWorkSpecs;
        // Reading and marking happen between c() and i(); i() runs even when a query throws, and
        // m() is reached only if nothing before it threw.
        workDatabase.c();
        try {
            // Note that we limit the number of tasks we are ready to accept at a given time.
            int maxSchedulerLimit =
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                            ? configuration.h / 2
                            : configuration.h;
            WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
            // On API 23 the slot limit is halved, for example 20 becomes 10.
            eligibleWorkSpecsForLimitedSlots =
                    workSpecDaoImpl.getEligibleForScheduling(maxSchedulerLimit);
            allEligibleWorkSpecs = workSpecDaoImpl.getAllEligibleForScheduling();
            if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
                long now = System.currentTimeMillis();
                // Mark all the WorkSpecs as scheduled.
                for (WorkSpec workSpec : eligibleWorkSpecsForLimitedSlots) {
                    // Only the limited-slot list is marked, all with one timestamp; the full
                    // eligible list is read but not marked.
                    workSpecDaoImpl.markScheduled(now, workSpec.id);
                }
            }

            workDatabase.m();
        } finally {
            workDatabase.i();
        }

        // Schedulers are called only after i() has run. Eager ones get the limited, marked list.
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpec[] eligibleArray =
                    eligibleWorkSpecsForLimitedSlots.toArray(
                            new WorkSpec[eligibleWorkSpecsForLimitedSlots.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isEager()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        // Non-eager schedulers get every eligible spec, so the two groups can receive different
        // work.
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedArray =
                    allEligibleWorkSpecs.toArray(
                            new WorkSpec[allEligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isEager()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }
}
