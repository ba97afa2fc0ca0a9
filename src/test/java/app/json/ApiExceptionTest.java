/*
 * Verifies the message and errorCode each ApiException constructor produces, and that only code 6
 * yields an exception with no stack trace.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

public class ApiExceptionTest {
    @Test
    public void messagesAndCodesPerCause() {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(404).message("Not Found")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/x").build()).build();
        // A Retrofit error response over a raw 404 reply: the message joins HTTP, the status code
        // and the reason phrase, and the error code is 19.
        ApiException http = new ApiException(Response.error(ResponseBody.create("", MediaType.get("text/plain")), raw));
        assertEquals("HTTP 404 Not Found", http.getMessage());
        assertEquals(19, http.errorCode);

        // Lookup form: the name sought, the names tried and the names found are joined into one
        // sentence, with error code 10.
        ApiException lookup = new ApiException("c", new String[] {"a", "b"}, new String[] {"d"});
        assertEquals("Could not find 'c'. Looked for: [a, b], but only found: [d].", lookup.getMessage());
        assertEquals(10, lookup.errorCode);

        IllegalStateException cause = new IllegalStateException("bad");
        ApiException wrapped = new ApiException(17, cause);
        assertSame(cause, wrapped.getCause());
        // With a cause, the message is the cause's toString, its class name followed by its
        // message.
        assertEquals(cause.toString(), wrapped.getMessage());
    }

    @Test
    public void onlyCodeSixSkipsTheStackTrace() {
        assertEquals(0, new ApiException(6).getStackTrace().length);
        // Calling fillInStackTrace again on code 6 still leaves the trace empty, so refilling adds
        // no frames.
        assertEquals(0, new ApiException(6).fillInStackTrace().getStackTrace().length);
        // Other codes and the message-only form keep a normal stack trace.
        assertTrue(new ApiException(15).getStackTrace().length > 0);
        assertTrue(new ApiException("m").getStackTrace().length > 0);
    }
}
