/*
 * Each continuation records its requests' ids and, in allIds, every id of its parent chains
 * followed by its own, all computed once in the constructor. hasCycle walks the parent graph with
 * one shared seen set. enqueue hands the chain to an EnqueueRunnable on the background executor
 * only while enqueued is false, keeping that runnable's operation for later calls.
 */
package scheduling;

import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * A chain of work requests, optionally following parent chains, that is enqueued
 * through a {@link WorkManagerImpl}. It is a {@link WorkContinuationImpl}, so WorkManager's own
 * enqueue and cycle checks read its ids, parents and enqueued flag through the getters below.
 */
public final class WorkContinuation extends WorkContinuationImpl {

    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");

    public final WorkManagerImpl          workManager;
    public final String                       name;
    public final ExistingWorkPolicy                     policy;
    public final List<? extends WorkRequest> work;

    /**
     * Set only through markEnqueued; until then every enqueue call submits a new EnqueueRunnable.
     */
    public boolean          enqueued;
    /**
     * Null until enqueue has submitted work through this object, so a call after markEnqueued
     * without a prior enqueue returns null.
     */
    public Operation   result;

    public final List<WorkContinuation> parents;
    /**
     * Parents' allIds in parent order, then this chain's own ids, duplicates kept: parents with
     * [a] and [a, b] plus own [c] give [a, a, b, c].
     */
    public final ArrayList               allIds;
    public final ArrayList               ids;

    public WorkContinuation(WorkManagerImpl workManager, String name,
                            ExistingWorkPolicy existingWorkPolicy,
                            List<? extends WorkRequest> work) {
        this(workManager, name, existingWorkPolicy, work, null);
    }

    public WorkContinuation(WorkManagerImpl workManager,
                            String name,
                            ExistingWorkPolicy policy,
                            List<? extends WorkRequest> work,
                            List<WorkContinuation> parents) {
        super(workManager, name, policy, work, null);
        this.workManager = workManager;
        this.name                = name;
        this.policy              = policy;
        this.work                = work;
        this.parents             = parents;
        // work must be non-null, and ids keeps the requests in their list order.
        this.ids                 = new ArrayList<>(work.size());
        this.allIds              = new ArrayList<>();
        if (parents != null) {
            for (WorkContinuation parent : parents) {
                this.allIds.addAll(parent.allIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).getId().toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    public WorkContinuation() {
        super(null, Collections.<WorkRequest>emptyList());
        // throw null raises NullPointerException after super returns, so this constructor never
        // yields an instance.
        throw null;
    }

    /**
     * Return true if there is any path from this {@link WorkContinuation} to itself.
     */
    public static boolean hasCycle(WorkContinuation continuation,
                                   HashSet<String> seen) {
        seen.addAll(continuation.ids);
        HashSet<String> newSeen = parentIds(continuation);
        // A cycle is reported when any id in seen, meaning this node's ids and those of the nodes
        // visited on the way to it, reappears among the direct parents' own ids; e.g. a node with
        // id x whose parent also has id x gives seen {x} and parent ids {x}, so true.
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
        // Removing this node's ids on the way back keeps them from counting against sibling parent
        // branches; a true result returns without this cleanup.
        seen.removeAll(continuation.ids);
        return false;
    }

    @Override
    public final Operation enqueue() {
        if (!enqueued) {
            // Only enqueue if not already enqueued.

            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(this);

            ((TaskExecutor) workManager.getWorkTaskExecutor()).executeOnBackgroundThread(enqueueRunnable);

            // The operation is returned as soon as the runnable is submitted, before the work has
            // necessarily been stored.
            result = enqueueRunnable.getOperation();
        } else {
            // Already enqueued.  So log warning about repeated enqueue attempts.
            Logger logger = Logger.get();
            // A repeat call only logs the ids and returns the operation kept from the earlier
            // enqueue.
            String          ids    = TextUtils.join(", ", this.ids);
            String format = String.format("Already enqueued work ids (%s)",
                            ids);
            Throwable[] throwables = new Throwable[0];
            logger.warning(TAG,
                    format,
                    throwables);
        }
        return result;
    }

    /**
     * Only the direct parents' own ids are gathered, not their allIds; the set is empty when there
     * are no parents.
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

    @Override
    public final WorkManagerImpl getWorkManagerImpl() {
        return workManager;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final ExistingWorkPolicy getExistingWorkPolicy() {
        return policy;
    }

    @Override
    public final List<? extends WorkRequest> getWork() {
        return work;
    }

    @Override
    public final List<String> getIds() {
        return ids;
    }

    @Override
    public final List<String> getAllIds() {
        return allIds;
    }

    @Override
    public final boolean isEnqueued() {
        return enqueued;
    }

    /**
     * Called by the enqueue task once this chain's work is in the database.
     */
    @Override
    public final void markEnqueued() {
        enqueued = true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final List<WorkContinuationImpl> getParents() {
        // Raw cast of the same list, not a copy; null when the continuation was built without
        // parents.
        return (List) parents;
    }
}
