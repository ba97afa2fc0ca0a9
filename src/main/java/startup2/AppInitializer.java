/*
 * Process-wide singleton that finds Initializer classes listed in a metadata Bundle and creates
 * them in dependency order. discoverAndInitialize keeps each key whose value equals the startup
 * marker string, loads that key as a class, and records Initializer subtypes in mDiscovered before
 * initializing each one. initializeComponent works depth first: it creates dependencies before the
 * class itself, caches every result in mInitialized, and uses a per-run in-progress set to detect
 * cycles. Load and creation failures are rethrown as ApiException.
 */
package startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.support.v4.media.session.h_2;

import androidx.startup.Initializer;

import app.json.ApiException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object INIT_LOCK;
    public static volatile AppInitializer sInstance;
    public final HashSet mDiscovered;
    public final Context mContext;
    public final HashMap mInitialized;

    static {
        INIT_LOCK = new Object();
    }

    public AppInitializer(Context context) {
        super();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
        // The long-lived singleton keeps the application context rather than whatever context the
        // first caller passed.
        this.mContext = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        AppInitializer sInstance;
        // Double-checked under INIT_LOCK, so only the first caller's context is used and the
        // contexts of later callers are ignored.
        if (AppInitializer.sInstance == null) {
            Object init_LOCK = AppInitializer.INIT_LOCK;
            synchronized (init_LOCK) {
                if (AppInitializer.sInstance == null) {
                    AppInitializer.sInstance = new AppInitializer(context);
                }
            }
        }
        sInstance = AppInitializer.sInstance;
        return sInstance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        final String androidxStartup = this.mContext.getString(StartupResources.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (metadata != null) {
            try {
                final HashSet set = new HashSet();
                for (final String s : metadata.keySet()) {
                    // Keys whose value is missing, not a string, or a different string are
                    // skipped.
                    if (androidxStartup.equals(metadata.getString(s, (String)null))) {
                        final Class<Initializer> clazz = (Class<Initializer>)Class.forName(s);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.mDiscovered.add(clazz);
                        }
                    }
                }
                // mDiscovered persists across calls, so classes from earlier runs are visited
                // again. Any that are already initialized just return their cached result.
                final Iterator<Class> iterator2 = mDiscovered.iterator();
                while (iterator2.hasNext()) {
                    initializeComponent(iterator2.next(), set);
                }
            } catch (ClassNotFoundException e) {
                throw new ApiException(17, e);
            }
        }
    }

    public final Object initializeComponent(final Class clazz, final HashSet set) {
        try {
            if (h_2.n()) {
                Trace.beginSection(h_2.z(clazz.getSimpleName()));
            }
            // set holds the classes currently being built on this path. For example, if A depends
            // on B and B depends on A, then A is added, B is added, A is reached again, and this
            // throws.
            if (set.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize ".concat(clazz.getName().concat(". Cycle detected.")));
            }
            if (!mInitialized.containsKey(clazz)) {
                set.add(clazz);
                try {
                    // Needs a no-argument constructor. Any throwable from creation, including a
                    // cycle IllegalStateException raised in a nested call, is rewrapped as
                    // ApiException below.
                    final Initializer obj = (Initializer)clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    final List dependencies = obj.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Object next : dependencies) {
                            if (!this.mInitialized.containsKey(next)) {
                                this.initializeComponent((Class)next, set);
                            }
                        }
                    }
                    final Object create = obj.create(this.mContext);
                    // The class leaves the in-progress set only after its create succeeds, then
                    // its result is cached for later lookups.
                    set.remove(clazz);
                    this.mInitialized.put(clazz, create);
                    return create;
                }
                catch (Throwable throwable) {
                    throw new ApiException(17, throwable);
                }
            }
            // An already created class returns its cached object without being constructed again.
            return mInitialized.get(clazz);
        } finally {
            Trace.endSection();
        }
    }
}
