/*
 * Exercises PayloadDeserializer in the two forms chosen by its constructor argument: 1 reads a
 * child's day into ChildDetailV2Entity, taking bottle as a numeric string, a number or a nested
 * list, and 0 reads a JWT payload object into a read-only map of wrapped JSON values, with
 * parseEpochDate turning a seconds claim into a Date.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.junit.Test;

import au.com.dortelio.entity.ChildDetailV2Entity;
import au.com.dortelio.entity.ReportEntity;

public class PayloadDeserializerTest {
    // As app.sync.ChildDetailFetcher reads a child's day.
    private static ChildDetailV2Entity child(String json) {
        // Only this adapter is registered, so the test exercises the deserializer alone for the
        // entity type.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ChildDetailV2Entity.class, new PayloadDeserializer(1)).create();
        return gson.fromJson(json, ChildDetailV2Entity.class);
    }

    @Test
    public void childDetailTakesBottleAsStringNumberOrList() {
        ChildDetailV2Entity day = child("{\"child\":{\"firstname\":\"Mia\"},"
                + "\"dailyinformation\":{\"bottle\":\"120\"}}");
        assertEquals("Mia", day.getChild().getFirstName());
        // The string "120" is parsed as the number 120.0.
        assertEquals(120.0, day.getDailyInformation().getBottle(), 0);

        assertEquals(90.5, child("{\"dailyinformation\":{\"bottle\":90.5}}")
                .getDailyInformation().getBottle(), 0);

        // The list form yields bottle entries, and an entry can itself hold a nested list, as the
        // second one does.
        ReportEntity info = child("{\"dailyinformation\":{\"bottle\":"
                + "[{\"bottle\":\"100\"},{\"bottle\":[{\"bottle\":\"30\"}]}]}}").getDailyInformation();
        assertEquals(2, info.getBottles().size());
        assertEquals(100.0, info.getBottles().get(0).getBottle(), 0);
        assertEquals(30.0, info.getBottles().get(1).getBottles().get(0).getBottle(), 0);

        // No bottle leaves it unset; a day without daily information is rejected.
        ReportEntity none = child("{\"dailyinformation\":{}}").getDailyInformation();
        // With no bottle key, neither the text nor the list is set.
        assertNull(none.getBottleText());
        assertNull(none.getBottles());
        assertThrows(NullPointerException.class, () -> child("{\"menu\":null}"));
    }

    @Test
    public void jwtPayloadBecomesAReadOnlyClaimMap() {
        // Registered for ReadOnlyMap so Gson hands the whole payload object to the deserializer.
        Gson gson = new GsonBuilder().registerTypeAdapter(ReadOnlyMap.class, new PayloadDeserializer(0)).create();
        Map claims = gson.fromJson("{\"iss\":\"https://hq\",\"sub\":\"u1\",\"aud\":[\"a\",\"b\"],"
                + "\"exp\":1700000000,\"role\":\"staff\"}", ReadOnlyMap.class).map;
        // Every claim is kept, the aud array included: five in all.
        assertEquals(5, claims.size());
        // Values stay as JsonWrapper around the raw JSON element, read with whatever type each
        // claim needs.
        assertEquals("u1", ((JsonWrapper) claims.get("sub")).json.getAsString());
        assertEquals("staff", ((JsonWrapper) claims.get("role")).json.getAsString());
        assertEquals(1700000000L, ((JsonWrapper) claims.get("exp")).json.getAsLong());
        // The map rejects changes.
        assertThrows(UnsupportedOperationException.class, () -> claims.put("x", null));

        com.google.gson.JsonObject jwt = com.google.gson.JsonParser.parseString("{\"exp\":1700000000}").getAsJsonObject();
        // The claim holds seconds, and the Date holds that value × 1000 milliseconds: 1700000000
        // becomes 1700000000000.
        assertEquals(1700000000000L, PayloadDeserializer.parseEpochDate(jwt, "exp").getTime());
        // A missing claim gives null instead of an error.
        assertNull(PayloadDeserializer.parseEpochDate(jwt, "nbf"));

        // A JSON array instead of an object fails as an ApiException with code 0 and a fixed
        // message.
        ApiException notObject = assertThrows(ApiException.class, () -> gson.fromJson("[1]", ReadOnlyMap.class));
        assertEquals(0, notObject.errorCode);
        assertEquals("The token's payload had an invalid JSON format.", notObject.getMessage());
    }
}
