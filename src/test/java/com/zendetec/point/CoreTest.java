/*
 * Exercises core pieces of the app under Robolectric, each test on its own. They cover a connect
 * task that retries against local stubs with backoff and reports to each caller's Callback, a
 * file-backed event queue, and the protobuf DeviceInfo message. They also cover startup
 * initializers with dependency order and cycle detection, WorkManager chains and the scheduler
 * hand-out, a payment error path, and OperationState. Tests that touch WorkManager first create
 * the startup provider, which sets WorkManager up, and they read and write its database only
 * through offMain, on a worker thread.
 */
package com.zendetec.point;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.ConnectRetryTask;
import app.core.DeviceInfo;
import app.core.Event;
import app.core.FileQueue;
import app.startup.AppInitializer;
import app.startup.InitializationException;
import app.startup.InitializationProvider;
import backend.Stubs;
import okio.Buffer;
import placement.Callback;
import scheduling.OperationState;
import scheduling.PaymentCallback;
import scheduling.Scheduler;
import scheduling.Schedulers;
import scheduling.WorkContinuation;
import x2.Result;
import yb.PayPalActivity;

/** Library-like internals: connect with retry, the event queue, startup initializers, work scheduling. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    // NetworkRetryTask.RetryState (package-private there)
    static final int WAITING = 4;
    /**
     * These mirror the task's own state numbers, and the waits below compare task.state with them,
     * so both must change together.
     */
    static final int CONNECTED = 5;

    /**
     * Records each outcome by name, so a test can check how many times, and which way, a caller
     * was told.
     */
    static Callback recorder(List<String> heard) {
        return new Callback() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailure() {
                heard.add("failure");
            }
        };
    }

    @Test
    public void reconnectRetriesWithBackoffUntilConnected() throws Exception {
        Stubs stubs = Stubs.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Makes the stub refuse every connect until this flag is cleared.
            stubs.connect.refuseConnects = true;
            Hashtable<String, String> flags = new Hashtable<>();
            flags.put("placement", "home");
            List<String> first = new CopyOnWriteArrayList<>();
            ConnectRetryTask task = new ConnectRetryTask();
            // start returns true even though the stub refuses the connect. The failure reaches the
            // caller through its Callback, not through the return value.
            assertTrue(task.start(app, "key-1", flags, recorder(first)));

            // The first attempt fails: its caller hears it once, and a watcher retries, then waits 1 s
            // and backs off to 4 s.
            Running.until(() -> task.state == WAITING && stubs.connect.connects.size() == 2);
            // first holds a single failure even though the watcher's retry failed too, so a caller
            // hears only about the attempt it asked for.
            assertEquals(List.of("failure"), first);
            assertEquals(4000L, task.backoffMs);

            // A connectivity change wakes the watcher at once and restarts the backoff from 1 s.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // A count of 3 shows that the broadcast caused exactly one more attempt.
            Running.until(() -> task.state == WAITING && stubs.connect.connects.size() == 3);
            // This equals the value after the first round, which fits a restart from 1 s followed
            // by the same growth. A backoff that kept growing would be larger here.
            assertEquals(4000L, task.backoffMs);

            // A connect asked for while the watcher waits takes over its next attempt, which connects.
            stubs.connect.refuseConnects = false;
            List<String> second = new CopyOnWriteArrayList<>();
            assertTrue(task.start(app, "key-2", flags, recorder(second)));
            // watcher becoming null shows that the waiting loop ended once the connect succeeded.
            Running.until(() -> task.state == CONNECTED && task.watcher == null);
            assertEquals(List.of("success"), second);
            // first is unchanged, because the success is told only to the caller whose attempt
            // made it.
            assertEquals(List.of("failure"), first);
            assertEquals(4, stubs.connect.connects.size());
            // The four connects are the first attempt, the watcher's retry, the one after the
            // broadcast, and the taken-over one. Index 3 is therefore the attempt made for key-2,
            // carrying its key and the placement flag.
            Map<String, String> sent = stubs.connect.connects.get(3);
            assertEquals("key-2", sent.get("api_key"));
            assertEquals("home", sent.get("placement"));
            assertTrue(sent.get("sdk_ver").endsWith("/Android"));
            // No receiver for connectivity changes is left registered once the task is connected.
            assertFalse(Shadows.shadowOf(app).getRegisteredReceivers().stream()
                    .anyMatch(r -> r.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));

            // Once connected, a later caller hears success at once, without another request.
            List<String> third = new ArrayList<>();
            // null flags are accepted here, and the count of connects stays at 4, so no request is
            // built once connected.
            assertTrue(task.start(app, "key-2", null, recorder(third)));
            assertEquals(List.of("success"), third);
            assertEquals(4, stubs.connect.connects.size());
        } finally {
            stubs.stop();
        }
    }

    /**
     * Builds a fixed device description, so an encoded copy can be compared field by field.
     */
    static DeviceInfo device() {
        DeviceInfo.Builder builder = new DeviceInfo.Builder();
        builder.deviceMaker = "Acme";
        builder.osVer = "14";
        builder.displayWidth = 1080;
        builder.displayHeight = 2400;
        builder.locale = "en_US";
        return builder.build();
    }

    static Event event(String name, long time, DeviceInfo info) {
        Event.Builder builder = new Event.Builder();
        builder.name = name;
        builder.time = time;
        builder.info = info;
        return builder.build();
    }

    @Test
    public void eventsQueuedToAFileAreReadBack() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(dir, "sdk/events");
        Event opened = event("open", 1000L, device());
        // An event may carry no device info; its round trip through the file must still compare
        // equal.
        Event shown = event("show", 2000L, null);
        Event closed = event("close", 3000L, device());
        FileQueue queue = new FileQueue(file);
        queue.add(opened);
        queue.add(shown);
        queue.add(closed);
        // flush comes before reopening, so the file holds all three events.
        queue.flush();

        // Read back from the file, as after a restart; remove(n) drops the n oldest.
        FileQueue reopened = new FileQueue(file);
        assertEquals(3, reopened.size());
        assertEquals(opened, reopened.get(0));
        assertEquals(shown, reopened.get(1));
        assertEquals(closed, reopened.get(2));
        // remove writes through to the file: a third queue opened on it sees only the newest
        // event.
        reopened.remove(2);
        FileQueue rest = new FileQueue(file);
        assertEquals(1, rest.size());
        assertEquals(closed, rest.get(0));

        // A file that does not read back is deleted and the queue goes on in memory.
        File broken = new File(dir, "sdk/broken");
        Files.write(broken.toPath(), "not a queue".getBytes());
        FileQueue fallback = new FileQueue(broken);
        assertFalse(broken.exists());
        assertTrue(fallback.isEmpty());
        fallback.add(shown);
        assertEquals(shown, fallback.get(0));
    }

    @Test
    public void deviceInfoEncodesAndDecodes() throws IOException {
        DeviceInfo info = device();
        byte[] bytes = DeviceInfo.ADAPTER.encode(info);
        // encodedSize must match what encode writes, since a length-prefixed nested message is
        // framed with that size.
        assertEquals(bytes.length, DeviceInfo.ADAPTER.encodedSize(info));
        DeviceInfo decoded = DeviceInfo.ADAPTER.decode(bytes);
        assertEquals(info, decoded);
        assertEquals(Integer.valueOf(2400), decoded.displayHeight);
        // The expected string fixes DeviceInfo's own format, whose labels displayW and displayH
        // differ from the field names.
        assertEquals("Info{deviceMaker=Acme, osVer=14, displayW=1080, displayH=2400, locale=en_US}", decoded.toString());

        // A field this version does not know is kept and written out again.
        Buffer newer = new Buffer().write(bytes);
        // Appends a string under tag 30, which the adapter does not read, to model bytes from a
        // later version.
        ProtoAdapter.STRING.encodeWithTag(new ProtoWriter(newer), 30, "extra");
        byte[] newerBytes = newer.readByteArray();
        DeviceInfo withExtra = DeviceInfo.ADAPTER.decode(newerBytes);
        assertEquals("en_US", withExtra.locale);
        // The two messages differ only by the kept unknown field, so equality takes unknown fields
        // into account.
        assertNotEquals(info, withExtra);
        // Re-encoding gives back the exact bytes because the kept field is written after the known
        // ones, which is where it was appended.
        assertArrayEquals(newerBytes, DeviceInfo.ADAPTER.encode(withExtra));
    }

    /**
     * Records the creation order for the Storage and Sync initializers. It is static, so the test
     * clears it before use.
     */
    static final List<String> created = new CopyOnWriteArrayList<>();

    public static final class Storage implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("storage");
            return "storage";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static final class Sync implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("sync");
            return "sync";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Sync depends on Storage, so Storage must be created first whatever the discovery
            // order.
            return Collections.<Class<? extends Initializer<?>>>singletonList(Storage.class);
        }
    }

    public static final class Ping implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "ping";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Ping and Pong depend on each other, forming the smallest possible cycle.
            return Collections.<Class<? extends Initializer<?>>>singletonList(Pong.class);
        }
    }

    public static final class Pong implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "pong";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.<Class<? extends Initializer<?>>>singletonList(Ping.class);
        }
    }

    /** Creates the manifest's startup provider, as the system does when the app's process starts. */
    static WorkManagerImpl startedWorkManager() {
        // Creating the provider runs the initializers listed in the manifest, which set up
        // WorkManager, so getInstance finds an instance.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        return WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
    }

    static Bundle providerMetaData(Class<?>... initializers) {
        Bundle metaData = new Bundle();
        // This entry lacks the startup marker value. The expected creation list shows that
        // discovery passes it over.
        metaData.putString("com.example.unrelated", "some value");
        for (Class<?> initializer : initializers) {
            metaData.putString(initializer.getName(), "androidx.startup");
        }
        return metaData;
    }

    @Test
    public void initializersRunOnceInDependencyOrderAndCyclesAreReported() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's provider runs the app's own initializer: WorkManager is ready.
        startedWorkManager();

        created.clear();
        AppInitializer initializer = new AppInitializer(app);
        initializer.discoverInitializers(providerMetaData(Sync.class, Storage.class));
        // storage comes first whatever order the bundle yields its keys in, following the declared
        // dependency.
        assertEquals(List.of("storage", "sync"), created);
        assertEquals("sync", initializer.get(Sync.class));
        // get returns the result already made during discovery; a second create would have grown
        // the list.
        assertEquals(2, created.size());

        try {
            new AppInitializer(app).discoverInitializers(providerMetaData(Ping.class));
            fail("a cycle must be reported");
        } catch (InitializationException e) {
            Throwable cause = e;
            // Walks to the innermost cause, since the cycle error may arrive wrapped in one or
            // more layers.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalStateException);
            assertTrue(cause.getMessage(), cause.getMessage().contains("Cycle detected"));
        }
    }

    public static final class IdleWorker extends Worker {
        public IdleWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    static OneTimeWorkRequest laterWork() {
        // The one-hour delay keeps the work enqueued and unrun for the whole test, so its states
        // can be read.
        return new OneTimeWorkRequest.Builder(IdleWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
    }

    /** The work database may not be used on the main thread. */
    static <T> T offMain(Callable<T> call) throws Exception {
        // Uses a fresh single thread per call. get waits at most 10 s and rethrows a failure of
        // the call inside an ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get(10, TimeUnit.SECONDS);
        } finally {
            // shutdown lets the thread end after its one task, so threads don't pile up across
            // calls.
            executor.shutdown();
        }
    }

    static final class Recording implements Scheduler {
        final boolean eager;
        /**
         * Copy-on-write, since schedule runs on offMain's thread while the test thread reads the
         * list.
         */
        final List<String> scheduled = new CopyOnWriteArrayList<>();

        Recording(boolean eager) {
            this.eager = eager;
        }

        @Override
        public void schedule(WorkSpec... workSpecs) {
            for (WorkSpec spec : workSpecs) {
                scheduled.add(spec.id);
            }
        }

        @Override
        public void cancel(String id) {
        }

        @Override
        public boolean hasLimitedSchedulingSlots() {
            // eager is what the scheduling code reads as having limited slots.
            return eager;
        }
    }

    @Test
    public void workChainIsEnqueuedOnceAndScheduled() throws Exception {
        WorkManagerImpl workManager = startedWorkManager();
        OneTimeWorkRequest upload = laterWork();
        OneTimeWorkRequest cleanup = laterWork();
        WorkContinuation parent = new WorkContinuation(workManager, null, ExistingWorkPolicy.KEEP, List.of(upload));
        WorkContinuation chain = new WorkContinuation(workManager, null, ExistingWorkPolicy.KEEP, List.of(cleanup), List.of(parent));

        Operation operation = chain.enqueue();
        assertSame(Operation.SUCCESS, operation.getResult().get(10, TimeUnit.SECONDS));
        // Enqueuing a chain that is already enqueued returns its first Operation instead of
        // inserting the work again.
        assertSame(operation, chain.enqueue());
        // Enqueuing the chain also enqueued the parent it follows.
        assertTrue(parent.isEnqueued());
        WorkDatabase database = workManager.getWorkDatabase();
        assertEquals(WorkInfo.State.ENQUEUED, offMain(() -> database.workSpecDao().getState(upload.getStringId())));
        // cleanup waits on upload, so it stays BLOCKED while upload sits ENQUEUED under its delay.
        assertEquals(WorkInfo.State.BLOCKED, offMain(() -> database.workSpecDao().getState(cleanup.getStringId())));

        // A chain that follows itself fails its operation.
        OneTimeWorkRequest looping = laterWork();
        WorkContinuation start = new WorkContinuation(workManager, null, ExistingWorkPolicy.KEEP, List.of(looping));
        // looping is in both cyclic and its parent start, so the chain follows itself.
        WorkContinuation cyclic = new WorkContinuation(workManager, null, ExistingWorkPolicy.KEEP, List.of(looping), List.of(start));
        try {
            cyclic.enqueue().getResult().get(10, TimeUnit.SECONDS);
            fail("a cycle must fail the operation");
        } catch (ExecutionException e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("cycles"));
        }
        // The failed operation also leaves the parent not enqueued.
        assertFalse(start.isEnqueued());

        // After the schedule marks are reset (as after a restart), eligible work is handed out again:
        // schedulers with limited slots get the unmarked work once, the others every enqueued spec.
        offMain(() -> database.workSpecDao().resetScheduledState());
        Recording eager = new Recording(true);
        Recording lazy = new Recording(false);
        List<Scheduler> schedulers = Arrays.asList(eager, lazy);
        offMain(() -> {
            Schedulers.schedule(workManager.getConfiguration(), database, schedulers);
            // Called twice: the first call marks what it hands to limited-slot schedulers, so the
            // second call skips upload for eager while lazy gets it again.
            Schedulers.schedule(workManager.getConfiguration(), database, schedulers);
            return null;
        });
        assertEquals(1, Collections.frequency(eager.scheduled, upload.getStringId()));
        assertEquals(2, Collections.frequency(lazy.scheduled, upload.getStringId()));
        // cleanup is still blocked, so no scheduler is handed it.
        assertFalse(lazy.scheduled.contains(cleanup.getStringId()));
        // upload now carries its schedule mark in the database.
        assertTrue(offMain(() -> database.workSpecDao().getScheduledWork()).stream()
                .anyMatch(spec -> spec.id.equals(upload.getStringId())));
    }

    @Test
    public void aPaymentErrorOnAScreenThatNeverShowedItsProgressReenablesPay() {
        PayPalActivity pay = Robolectric.buildActivity(PayPalActivity.class).setup().get();
        // A screen that was only set up, never having shown progress, receives an error result.
        new PaymentCallback(pay, 0).handleResult(new Result("SERVER_COMMUNICATION_ERROR", false));
        assertTrue(pay.views.actionButton.isEnabled());
        // The error is reported in a dialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void operationStateCompletesItsResult() throws Exception {
        OperationState done = new OperationState();
        // A new state reads IN_PROGRESS, and its result future is not done until setState is
        // called.
        ShadowLooper.idleMainLooper();
        assertSame(Operation.IN_PROGRESS, done.getState().getValue());
        assertFalse(done.getResult().isDone());
        done.setState(Operation.SUCCESS);
        ShadowLooper.idleMainLooper();
        assertSame(Operation.SUCCESS, done.getState().getValue());
        // get returns at once with the same SUCCESS object.
        assertSame(Operation.SUCCESS, done.getResult().get());

        OperationState failed = new OperationState();
        IOException error = new IOException("disk full");
        failed.setState(new Operation.State.FAILURE(error));
        ShadowLooper.idleMainLooper();
        assertTrue(failed.getState().getValue() instanceof Operation.State.FAILURE);
        try {
            failed.getResult().get();
            fail("a failed operation must fail its result");
        } catch (ExecutionException e) {
            // The cause is the very exception passed to FAILURE, not a copy.
            assertSame(error, e.getCause());
        }
    }
}
