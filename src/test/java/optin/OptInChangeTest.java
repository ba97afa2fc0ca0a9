/*
 * Checks that OptInChange serializes as exactly two nested objects, previous and current, each
 * carrying one status's id, token and optedIn.
 */
package optin;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptInChangeTest {
    @Test
    public void nestsBothStatusesAsJson() throws Exception {
        JSONObject json = new OptInChange(new OptInStatus("id1", "tok1", false), new OptInStatus("id1", "tok2", true))
                .toJSONObject();
        // Comparing the whole string pins the key names and keeps optedIn a JSON boolean rather
        // than a string.
        assertEquals("{\"id\":\"id1\",\"token\":\"tok1\",\"optedIn\":false}", json.getJSONObject("previous").toString());
        JSONObject current = json.getJSONObject("current");
        assertEquals("tok2", current.getString("token"));
        assertEquals(Boolean.TRUE, current.get("optedIn"));
        assertEquals(2, json.length());
    }
}
