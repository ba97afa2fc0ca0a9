/*
 * Checks TraceUtils against Robolectric's trace shadow: isTracing follows the shadow's enabled
 * flag, and setCounter records a counter with the given name and value, the value coming first.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceUtilsTest {
    @Test
    public void setsTheNamedCounterWhileTracing() {
        ShadowTrace.setEnabled(true);
        assertTrue(TraceUtils.isTracing());
        TraceUtils.setCounter(42, "uploads");
        ShadowTrace.Counter counter = ShadowTrace.getCounters().get(0);
        assertEquals("uploads", counter.getName());
        assertEquals(42, counter.getValue());
        // The shadow's flag is global, so it is switched off again and isTracing is checked to
        // follow it.
        ShadowTrace.setEnabled(false);
        assertFalse(TraceUtils.isTracing());
    }
}
