/*
 * Tests the startup initializer with small Initializer classes. Discovery reads a metadata bundle
 * and keeps only keys whose value is androidx.startup and that name an Initializer class. It
 * creates each of those after its dependencies, and caches the result in mInitialized. The static
 * created list records the creation order and is cleared before each test. A Ping/Pong dependency
 * cycle and an unknown class name must each surface as an ApiException that wraps the underlying
 * cause.
 */
package startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;

import app.json.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static, because AppInitializer, not the test, creates the initializer instances, and they
     * can reach no test instance.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * First depends on Second, so Second has to be created first; the expected order is second,
     * then first.
     */
    public static class First implements Initializer<String> {
        @Override public String create(Context context) { created.add("first"); return "first"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Second.class); }
    }

    public static class Second implements Initializer<String> {
        @Override public String create(Context context) { created.add("second"); return "second"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    /**
     * Ping and Pong each list the other as a dependency, which forms a cycle.
     */
    public static class Ping implements Initializer<String> {
        @Override public String create(Context context) { return "ping"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Pong.class); }
    }

    public static class Pong implements Initializer<String> {
        @Override public String create(Context context) { return "pong"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Ping.class); }
    }

    private AppInitializer initializer;

    @Before
    public void setUp() {
        // The static list outlives each test, so it is emptied here to keep counts per test.
        created.clear();
        // A fresh AppInitializer per test starts with empty mDiscovered and mInitialized.
        initializer = new AppInitializer(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initializesManifestComponentsOnceWithDependenciesFirst() {
        Bundle metadata = new Bundle();
        metadata.putString(First.class.getName(), "androidx.startup");
        metadata.putString(Second.class.getName(), "androidx.startup");
        // Other values, and listed classes that are no Initializer, are not components.
        metadata.putString(Ping.class.getName(), "something else");
        metadata.putString(String.class.getName(), "androidx.startup");
        initializer.discoverAndInitialize(metadata);

        // Second is listed and is also First's dependency, yet it appears only once, so it was
        // created a single time.
        assertEquals(List.of("second", "first"), created);
        assertEquals(new HashSet<>(List.of(First.class, Second.class)), initializer.mDiscovered);
        assertEquals("first", initializer.mInitialized.get(First.class));
        // A later request is served from the cache.
        assertSame("second", initializer.initializeComponent(Second.class, new HashSet()));
        assertEquals(2, created.size());
        // getInstance returns one shared instance for the application.
        assertSame(AppInitializer.getInstance(RuntimeEnvironment.getApplication()),
                AppInitializer.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void cyclesAndMissingClassesFail() {
        try {
            // Ping leads to Pong, then back to Ping, which is already in progress, so
            // initialization fails.
            initializer.initializeComponent(Ping.class, new HashSet());
            fail();
        } catch (ApiException e) {
            Throwable cause = e.getCause();
            // The cause may sit under more than one ApiException; the loop unwraps them all to
            // reach the root.
            while (cause instanceof ApiException) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalStateException);
            assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());
        }
        // The failed chain cached nothing, not even a partial result.
        assertTrue(initializer.mInitialized.isEmpty());

        Bundle metadata = new Bundle();
        // The marker value makes discovery try to load this class name; the missing class comes
        // out as a ClassNotFoundException wrapped in ApiException.
        metadata.putString("startup2.NoSuchInitializer", "androidx.startup");
        try {
            initializer.discoverAndInitialize(metadata);
            fail();
        } catch (ApiException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
