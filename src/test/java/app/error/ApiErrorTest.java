/*
 * Shows how the mask argument of ApiMessageError clears fields: mask 1 nulls code and keeps the
 * message, mask 2 keeps code 500 and nulls the message with no data, and ApiPayloadError keeps
 * only its data.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ApiErrorTest {
    @Test
    public void defaultsMaskClearsTheMarkedParts() {
        ApiMessageError noCode = new ApiMessageError(1, "failed", 500);
        assertNull(noCode.code);
        assertEquals("failed", noCode.message);
        ApiMessageError noMessage = new ApiMessageError(2, "failed", 500);
        assertEquals(Integer.valueOf(500), noMessage.code);
        assertNull(noMessage.message);
        assertNull(noMessage.getData());

        ApiPayloadError payload = new ApiPayloadError("body");
        assertEquals("body", payload.getData());
        assertNull(payload.code);
        assertNull(payload.message);
    }
}
