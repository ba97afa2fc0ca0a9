/*
 * Exercises the session config writer and loader against the app's real DataStore-backed
 * preference store under Robolectric. Suspend functions are driven from Java through runBlocking,
 * which passes its own continuation c. Continuation classes are resumed by hand through a stub
 * caller frame to check that they re-enter the right call. The checks cover storing, ignoring a
 * null key and removing on a null value, one remote fetch per load, and a failing fetch that does
 * not stop the next one.
 */
package session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiWrapper;
import app.ui.click.UiUtilsKt;

@RunWith(RobolectricTestRunner.class)
public class ConfigWriterTest {
    private static final Preferences.Key<String> KEY = PreferencesKeys.stringKey("session_test_key");

    // The app's preference store, as app.di.ComponentProvider builds it.
    private final ApiWrapper store = new ApiWrapper(UiUtilsKt.getDataStore(RuntimeEnvironment.getApplication()));
    /**
     * The writer and stored() share one store, so each value the writer saves can be read back
     * directly.
     */
    private final ConfigWriter writer = new ConfigWriter(store);

    /** The caller's frame a resumed continuation completes into. */
    private static ContinuationImpl caller() {
        Continuation<Object> done = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        // Gives a resumed continuation a parent frame: invokeSuspend hands its input straight on,
        // and the completion ignores it.
        return new ContinuationImpl(done) {
            @Override protected Object invokeSuspend(Object result) { return result; }
        };
    }

    private String stored() throws InterruptedException {
        // The first emission of the store's data flow is its current snapshot, so stored()
        // reflects every write that has finished.
        Preferences prefs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(store.getData(), c));
        return prefs.get(KEY);
    }

    private void write(Preferences.Key<?> key, Object value) throws InterruptedException {
        // Blocks until the suspend write has finished, so the next stored() sees its effect.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> writer.write(key, value, c));
    }

    @Test
    public void writesAndRemovesSessionSettings() throws Exception {
        write(KEY, "v1");
        assertEquals("v1", stored());
        write(null, "ignored");
        assertEquals("v1", stored());
        // A resumed save continuation re-enters write with no key, which changes nothing.
        assertEquals(Unit.INSTANCE, new ConfigSaveContinuation(writer, caller()).invokeSuspend(Unit.INSTANCE));
        assertEquals("v1", stored());
        // A null value removes the key, so stored() then finds nothing and returns null.
        write(KEY, null);
        assertNull(stored());
    }

    @Test
    public void loadFetchesTheRemoteConfigOnceACall() throws Exception {
        AtomicInteger fetches = new AtomicInteger();
        // The fetch body takes the continuation, counts the call and finishes without suspending.
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(c -> {
            fetches.incrementAndGet();
            return Unit.INSTANCE;
        });
        ConfigLoader loader = new ConfigLoader(fetcher);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.load(c));
        assertEquals(1, fetches.get());
        // Resumed continuations re-enter their own call: load fetches, fetch fetches.
        new ConfigLoadContinuation(loader, caller()).invokeSuspend(Unit.INSTANCE);
        new FetchContinuation(fetcher, caller()).invokeSuspend(Unit.INSTANCE);
        // One fetch from load, one from the resumed ConfigLoadContinuation and one from
        // FetchContinuation give 3.
        assertEquals(3, fetches.get());
        // A failing fetch releases the lock, so the next fetch runs.
        AtomicInteger tries = new AtomicInteger();
        RemoteConfigFetcher failing = new RemoteConfigFetcher(c -> {
            tries.incrementAndGet();
            throw new IllegalStateException("offline");
        });
        for (int i = 0; i < 2; i++) {
            try {
                // runBlocking rethrows the exception from the fetch body, which the catch checks
                // by its message.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> failing.fetch(c));
            } catch (IllegalStateException expected) {
                assertEquals("offline", expected.getMessage());
            }
        }
        // Both attempts reached the fetch body, so the first failure did not block the second.
        assertEquals(2, tries.get());
    }
}
