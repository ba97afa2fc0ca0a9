/*
 * Verifies StoreDelegate, which gives a Context a preferences DataStore named by file: one
 * delegate returns the same store on every read, writes reach
 * files/datastore/<name>.preferences_pb, and a corrupt file makes reads fail with
 * CorruptionException unless a ReplaceFileCorruptionHandler supplies replacement preferences.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreDelegateTest {
    /**
     * One string key used for writes and reads in both tests.
     */
    private static final Preferences.Key<String> KEY = PreferencesKeys.stringKey("k");
    /**
     * A hand-built Kotlin property reference for a settings property on Context, needed because
     * getValue takes the property as its second argument.
     */
    private static final KProperty<?> PROPERTY =
            new PropertyReference1Impl(Context.class, "settings", "getSettings(Landroid/content/Context;)Ljava/lang/Object;", 0);

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each delegate gets its own IO scope under a SupervisorJob, so one failing child does not
     * cancel the rest; a null handler is the case where corruption makes reads fail.
     */
    private static StoreDelegate delegate(String name, ReplaceFileCorruptionHandler<Preferences> handler) {
        return new StoreDelegate(name, handler, new ContextInitializer(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /**
     * Blocks until the data flow emits its first value, the file's current contents or the error
     * from reading it.
     */
    private static Preferences read(DataStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(store.getData(), c));
    }

    @Test
    public void oneStorePerDelegateKeptInItsPreferencesFile() throws Exception {
        StoreDelegate settings = delegate("t1b_settings", null);
        DataStore store = settings.getValue(app, PROPERTY);
        // A second read of the same delegate returns the same instance, not a second store over
        // the same file.
        assertSame(store, settings.getValue(app, PROPERTY));
        // updateData edits a mutable copy of the current preferences and persists the returned
        // copy.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.updateData((prefs, c2) -> {
            MutablePreferences edited = prefs.toMutablePreferences();
            edited.set(KEY, "v");
            return edited;
        }, c));
        assertEquals("v", read(store).get(KEY));
        // The file name is the delegate's name plus .preferences_pb; a nonzero length shows the
        // write reached disk.
        File file = new File(app.getFilesDir(), "datastore/t1b_settings.preferences_pb");
        assertTrue(file.length() > 0);
    }

    @Test
    public void corruptFileFailsUnlessAHandlerReplacesIt() throws Exception {
        File dir = new File(app.getFilesDir(), "datastore");
        // The folder must exist before the corrupt files can be written, ahead of any store.
        dir.mkdirs();
        // The same unreadable bytes go into two files with different names, so the two stores
        // differ only in their handler.
        byte[] junk = {(byte) 0xff, (byte) 0xff, (byte) 0xff, 0x01, 0x02};
        Files.write(new File(dir, "t1b_bad.preferences_pb").toPath(), junk);
        Files.write(new File(dir, "t1b_mended.preferences_pb").toPath(), junk);

        DataStore bad = delegate("t1b_bad", null).getValue(app, PROPERTY);
        // Without a handler, the first read throws CorruptionException.
        assertThrows(CorruptionException.class, () -> read(bad));

        MutablePreferences fresh = PreferencesFactory.createMutable();
        fresh.set(KEY, "reset");
        // The handler ignores the exception and returns the prepared preferences, which become
        // what the store reads.
        DataStore mended = delegate("t1b_mended", new ReplaceFileCorruptionHandler<>(e -> fresh))
                .getValue(app, PROPERTY);
        assertEquals("reset", read(mended).get(KEY));
    }
}
