/*
 * Runs component initializers named in a metadata Bundle, creating each one after its dependencies
 * and caching the result by class. discoverInitializers collects the keys whose value equals the
 * androidx_startup string and whose class implements Initializer, then initializes them all.
 * initialize walks dependencies depth first, using the initializing set to find cycles, and get
 * returns a cached component or builds it on demand under the shared lock. Components receive the
 * application context rather than the caller's.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import com.zendetec.point.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile, so the double-checked locking in getInstance makes a fully built object visible to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredInitializers;
    /**
     * Maps an Initializer class to what its create returned; a class is added only after all its
     * dependencies succeed.
     */
    public final HashMap createdComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.createdComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String startupMarker = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    // Only keys whose value equals the marker are loaded. If a key names a class
                    // with the marker value but that class doesn't implement Initializer, it is
                    // skipped silently.
                    if (startupMarker.equals(bundle.getString(key, null))) {
                        // An unknown class name throws ClassNotFoundException, which is wrapped
                        // below as InitializationException.
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredInitializers.add(cls);
                        }
                    }
                }
                for (Class cls : (HashSet<Class>) this.discoveredInitializers) {
                    // One initializing set is shared across the loop, and each successful call
                    // removes its class from it again.
                    initialize(cls, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet initializing) {
        boolean isTracing = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class already on the current path means a cycle. If A needs B and B needs A, A is
            // added, then B, and B's dependency A is found here. The caller sees this as an
            // InitializationException wrapping the IllegalStateException, because the catch below
            // wraps it.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object component;
            if (!this.createdComponents.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Initializers need a no-argument constructor; any failure in reflection, in
                    // create or in a dependency is wrapped as InitializationException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!this.createdComponents.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    component = initializer.create(this.appContext);
                    // If create throws, cls stays in initializing and nothing is cached.
                    initializing.remove(cls);
                    this.createdComponents.put(cls, component);
                } catch (Throwable error) {
                    throw new InitializationException(error);
                }
            } else {
                component = this.createdComponents.get(cls);
            }
            return component;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Concurrent get calls are serialized on the shared lock for the whole initialization.
     */
    public final <T> T get(Class<? extends Initializer<T>> cls) {
        synchronized (lock) {
            Object component = this.createdComponents.get(cls);
            if (component == null) {
                // A new initializing set, since each get starts a new root of the dependency walk.
                component = initialize(cls, new HashSet());
            }
            return (T) component;
        }
    }
}
