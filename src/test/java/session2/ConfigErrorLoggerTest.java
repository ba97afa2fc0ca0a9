/*
 * Checks that invoking a ConfigErrorLogger with an error text returns Unit and writes exactly one
 * error-level entry under the tag SessionConfigFetcher, which the test reads back through
 * Robolectric's ShadowLog.
 */
package session2;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigErrorLoggerTest {
    @Test
    public void logsTheFetchError() {
        // invoke needs a completion continuation; this one has an empty context and ignores any
        // resumption.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        // A Unit return, rather than a suspension marker, shows the call finishes at once, so the
        // log is already written when it is read.
        Object result = new ConfigErrorLogger(2, null).invoke("timeout", completion);
        assertEquals(Unit.INSTANCE, result);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SessionConfigFetcher");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("Error failing to fetch the remote configs: timeout", logs.get(0).msg);
    }
}
