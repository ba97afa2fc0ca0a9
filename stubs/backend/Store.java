package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (test and local-run use only): the in-memory store of the
 * backend stand-in. It keeps records per kind ("users", "children", "rooms", "posts", ...), each a
 * JSON object in the shape the app's entities read (lower-case keys, "_id": {"$oid": ...}),
 * seeded from seed.json and added to, changed and removed by the requests the app sends.
 */
final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    /** Stored files of the media storage stand-in, by path. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    /** Content types of the stored files, by path. */
    final Map<String, String> fileTypes = new LinkedHashMap<>();

    /** Reads a seed file: an object whose members are the kinds, each an array of records. */
    static Store load(InputStream seed) {
        Store store = new Store();
        if (seed == null) return store;
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> kind : root.entrySet()) {
            for (JsonElement record : kind.getValue().getAsJsonArray()) {
                store.add(kind.getKey(), record.getAsJsonObject());
            }
        }
        return store;
    }

    /** A new 24-digit hexadecimal id, the form the app's "_id"/"$oid" values take. */
    static String newId() {
        StringBuilder sb = new StringBuilder(24);
        for (int i = 0; i < 24; i++) sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        return sb.toString();
    }

    /** The record's id: "_id" as {"$oid": id} or as a plain string. */
    static String idOf(JsonObject record) {
        JsonElement id = record.get("_id");
        if (id == null || id.isJsonNull()) return "";
        if (id.isJsonObject()) {
            JsonElement oid = id.getAsJsonObject().get("$oid");
            return oid == null || oid.isJsonNull() ? "" : oid.getAsString();
        }
        return id.getAsString();
    }

    static JsonObject oid(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("$oid", id);
        return o;
    }

    /** The field as a string ("" when absent or null; numbers and booleans as their text). */
    static String text(JsonObject record, String field) {
        JsonElement e = "_id".equals(field) ? new JsonPrimitive(idOf(record)) : record.get(field);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** A copy of a JSON value whose object keys are all lower case, as the entities read them. */
    static JsonElement lowerKeys(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String key = m.getKey().startsWith("$") ? m.getKey() : m.getKey().toLowerCase(Locale.ROOT);
                out.add(key, lowerKeys(m.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(lowerKeys(x));
            return out;
        }
        return e.deepCopy();
    }

    synchronized List<JsonObject> all(String kind) {
        return new ArrayList<>(kinds.computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    /**
     * The keys that some entities read in mixed case (the rest read lower case), by their lower-case
     * form.
     */
    private static final Map<String, String> MIXED_CASE_KEYS = new LinkedHashMap<>();

    static {
        for (String key : new String[] {
                "isAttending", "signInPerson", "signInPersonId", "signInTime", "signatureIn",
                "signOutPerson", "signOutPersonId", "signOutTime", "signatureOut",
                "centreId", "centreName", "staffId", "staffName", "roomName",
                "cardOnList", "boardList", "listId", "boardId", "eventType",
                "isWake", "enterTemperature", "bottleTimeDate", "Id", "BottleTime", "appliedTimes",
                "FedById", "lateSnake", "morningTea", "afternoonTea", "appliedbyId", "roomNameId",
                "listType", "docId", "phoenixCups", "aboriginalWays", "homePhone",
                "isMonday", "isTuesday", "isWednesday", "isThursday", "isFriday",
                "isMonday2", "isTuesday2", "isWednesday2", "isThursday2", "isFriday2",
                "childId", "nappyTime", "isExcursion"}) {
            MIXED_CASE_KEYS.put(key.toLowerCase(Locale.ROOT), key);
        }
    }

    /**
     * A copy of a reply with, beside each lower-case key that some entity reads in mixed case
     * (signInTime, centreName, ...), the same value under that mixed-case key too.
     */
    static JsonElement withReadKeys(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement value = withReadKeys(m.getValue());
                out.add(m.getKey(), value);
                String mixed = MIXED_CASE_KEYS.get(m.getKey());
                if (mixed != null && !e.getAsJsonObject().has(mixed)) out.add(mixed, value);
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withReadKeys(x));
            return out;
        }
        return e.deepCopy();
    }

    /** Stores the record (keys lower-cased) under a new id unless it has one; returns it. */
    synchronized JsonObject add(String kind, JsonObject record) {
        JsonObject r = lowerKeys(record).getAsJsonObject();
        String id = idOf(r);
        r.add("_id", oid(id.isEmpty() ? newId() : id));
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        return r;
    }

    synchronized JsonObject find(String kind, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject r : kinds.computeIfAbsent(kind, k -> new ArrayList<>())) {
            if (id.equals(idOf(r))) return r;
        }
        return null;
    }

    /** First record of the kind whose field equals the value (case-insensitive), or null. */
    synchronized JsonObject findBy(String kind, String field, String value) {
        for (JsonObject r : kinds.computeIfAbsent(kind, k -> new ArrayList<>())) {
            if (text(r, field).equalsIgnoreCase(value)) return r;
        }
        return null;
    }

    /** Copies the fields (keys lower-cased) into the stored record with that id; false if none. */
    synchronized boolean update(String kind, String id, JsonObject fields) {
        JsonObject r = find(kind, id);
        if (r == null) return false;
        for (Map.Entry<String, JsonElement> m : lowerKeys(fields).getAsJsonObject().entrySet()) {
            if (!"_id".equals(m.getKey())) r.add(m.getKey(), m.getValue());
        }
        return true;
    }

    synchronized boolean remove(String kind, String id) {
        List<JsonObject> list = kinds.computeIfAbsent(kind, k -> new ArrayList<>());
        return list.removeIf(r -> id != null && !id.isEmpty() && id.equals(idOf(r)));
    }
}
