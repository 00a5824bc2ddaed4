package scheduling;

import android.text.TextUtils;

import androidx.work.p_2;
import androidx.work.u_2;

import common.KindedBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import t2.EnqueueTask;

import v2.TaskRunner;

/**
 * A chain of work requests, optionally following parent chains, that is enqueued
 * through a {@link WorkRuntime}.
 */
public final class WorkContinuation extends KindedBase {

    public static final String TAG = androidx.work.m_2.e("WorkContinuationImpl");

    public final WorkRuntime          workManager;
    public final String                       name;
    public final androidx.work.f_2                     policy;
    public final List<? extends u_2> work;

    public boolean          enqueued;
    public OperationState   result;

    public final List<WorkContinuation> parents;
    public final ArrayList               allIds;
    public final ArrayList               ids;

    public WorkContinuation(WorkRuntime workManager, String name,
                            androidx.work.f_2 existingWorkPolicy,
                            List<? extends u_2> work) {
        this(workManager, name, existingWorkPolicy, work, null);
    }

    public WorkContinuation(WorkRuntime workManager,
                            String name,
                            androidx.work.f_2 policy,
                            List<? extends u_2> work,
                            List<WorkContinuation> parents) {
        super(1);
        this.workManager = workManager;
        this.name                = name;
        this.policy              = policy;
        this.work                = work;
        this.parents             = parents;
        // allIds takes every parent's allIds before this chain's own ids, so it covers all
        // ancestors; being a list, it keeps duplicates when parents share ancestors.
        this.ids                 = new ArrayList<>(work.size());
        this.allIds              = new ArrayList<>();
        if (parents != null) {
            for (WorkContinuation parent : parents) {
                this.allIds.addAll(parent.allIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).a.toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    public WorkContinuation() {
        super(0);
        // Always throws NullPointerException, so no instance comes from this constructor.
        throw null;
    }

    /**
     * Return true if there is any path from this {@link WorkContinuation} to itself.
     */
    public static boolean hasCycle(WorkContinuation continuation,
                                   HashSet<String> seen) {
        // seen holds the ids on the current path; a cycle exists when a direct parent's id is
        // already in it. Returning true leaves seen holding that path.
        seen.addAll(continuation.ids);
        HashSet<String> newSeen = parentIds(continuation);
        for (String parentId : seen) {
            if (newSeen.contains(parentId)) {
                return true;
            }
        }

        List<WorkContinuation> parents = continuation.parents;
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuation parent : parents) {
                if (hasCycle(parent, seen)) {
                    return true;
                }
            }
        }
        // Own ids are removed before returning false so sibling branches start from the same set.
        seen.removeAll(continuation.ids);
        return false;
    }

    public final p_2 enqueue() {
        // When enqueued is already true, nothing runs and the earlier result is returned after a
        // warning.
        if (!enqueued) {
            // Only enqueue if not already enqueued.

            EnqueueTask enqueueRunnable = new EnqueueTask(this);

            ((TaskRunner) workManager.executor).execute(enqueueRunnable);

            // result is the task's operation, so callers follow the enqueue through it.
            result = enqueueRunnable.operation;
        } else {
            // Already enqueued.  So log warning about repeated enqueue attempts.
            androidx.work.m_2 logger = androidx.work.m_2.c();
            String          ids    = TextUtils.join(", ", this.ids);
            String format = String.format("Already enqueued work ids (%s)",
                            ids);
            Throwable[] throwables = new Throwable[0];
            logger.f(TAG,
                    format,
                    throwables);
        }
        return result;
    }

    /**
     * Only the direct parents' own ids are collected, not their allIds.
     */
    public static HashSet<String> parentIds(WorkContinuation continuation) {
        HashSet<String> ids = new HashSet<>();
        List<WorkContinuation> parents = continuation.parents;
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuation parent : parents) {
                ids.addAll(parent.ids);
            }
        }
        return ids;
    }
}
