package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (test and local-run use only): the shapes of the replies.
 * backend/schema.json holds, per entity class the app reads a reply as (au.com.dortelio.entity),
 * the JSON keys it reads and the kind of each value: s text, i whole number, f number, b
 * true/false, d a date ({"$date": millis}), id the record id ({"$oid": id}), * anything, an
 * entity name for a nested object and "[" before a kind for a list of them. The app posts its
 * records with other keys and types than it reads them (PascalCase keys, "yes" for true, ids
 * joined by commas, dates as text, lists where a count is read); {@link #shape} gives a stored
 * record the keys and value kinds of the entity that the endpoint answers with.
 */
final class Schema {

    private final Map<String, Map<String, String>> entities = new LinkedHashMap<>();

    private Map<String, String> uniform;

    static Schema load(InputStream in) {
        Schema schema = new Schema();
        if (in == null) return schema;
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                fields.put(f.getKey(), f.getValue().getAsString());
            }
            schema.entities.put(e.getKey(), fields);
        }
        return schema;
    }

    boolean knows(String entity) {
        return entities.containsKey(entity);
    }

    /** The keys the entity reads, each with its kind (none for an entity not known). */
    Map<String, String> fields(String entity) {
        return entities.getOrDefault(entity, new LinkedHashMap<>());
    }

    /**
     * The fields (lower case) that every entity reading them reads as the same kind of value, a
     * date, number, true/false or list of texts, with that kind.
     */
    Map<String, String> uniformKinds() {
        Map<String, String> kinds = new LinkedHashMap<>();
        Map<String, Boolean> mixed = new LinkedHashMap<>();
        for (Map<String, String> fields : entities.values()) {
            for (Map.Entry<String, String> f : fields.entrySet()) {
                String key = f.getKey().toLowerCase(Locale.ROOT);
                String before = kinds.putIfAbsent(key, f.getValue());
                if (before != null && !before.equals(f.getValue())) mixed.put(key, true);
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> k : kinds.entrySet()) {
            String kind = k.getValue();
            if (!mixed.containsKey(k.getKey()) && !k.getKey().startsWith("$")
                    && (kind.equals("d") || kind.equals("i") || kind.equals("f") || kind.equals("b") || kind.equals("[s"))) {
                out.put(k.getKey(), kind);
            }
        }
        return out;
    }

    /**
     * The posted record (lower-case keys) with each field of {@link #uniformKinds} holding a value
     * of its kind ("yes" as true, dates as {"$date": millis}, ids joined by commas as a list); a
     * value that can't be one is left out.
     */
    JsonObject readable(JsonObject record) {
        if (uniform == null) uniform = uniformKinds();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            String kind = uniform.get(e.getKey());
            if (kind == null) {
                out.add(e.getKey(), e.getValue());
                continue;
            }
            JsonElement shaped = shape(e.getValue(), kind);
            if (shaped != null) out.add(e.getKey(), shaped);
        }
        return out;
    }

    /** The value shaped as the kind (see the class comment); null when it can't be one. */
    JsonElement shape(JsonElement value, String kind) {
        if (value == null || value.isJsonNull()) return null;
        if (kind.startsWith("[")) return list(value, kind.substring(1));
        switch (kind) {
            case "*": return value;
            case "id": return value.isJsonObject() ? value : Store.oid(value.isJsonPrimitive() ? value.getAsString() : "");
            case "s": return text(value);
            case "i": return number(value, false);
            case "f": return number(value, true);
            case "b": return bool(value);
            case "d": return date(value);
            default: return value.isJsonObject() ? record(value.getAsJsonObject(), kind) : null;
        }
    }

    /**
     * The record with the entity's keys (in the entity's spelling, found in the record in any
     * case) holding values of the entity's kinds; keys the entity does not read stay as they are.
     */
    JsonObject record(JsonObject record, String entity) {
        Map<String, String> fields = entities.get(entity);
        if (fields == null) return record;
        Map<String, JsonElement> lower = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) lower.putIfAbsent(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!fields.containsKey(e.getKey()) && !fields.containsKey(e.getKey().toLowerCase(Locale.ROOT))) out.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> f : fields.entrySet()) {
            JsonElement v = record.has(f.getKey()) ? record.get(f.getKey()) : lower.get(f.getKey().toLowerCase(Locale.ROOT));
            JsonElement shaped = shape(v, f.getValue());
            if (shaped != null) out.add(f.getKey(), shaped);
        }
        return out;
    }

    private JsonElement list(JsonElement value, String kind) {
        JsonArray out = new JsonArray();
        if (value.isJsonArray()) {
            for (JsonElement x : value.getAsJsonArray()) {
                JsonElement item = "s".equals(kind) && x.isJsonObject() ? new JsonPrimitive(Store.idOf(x.getAsJsonObject())) : shape(x, kind);
                if (item != null) out.add(item);
            }
        } else if (value.isJsonPrimitive() && "s".equals(kind)) {
            // Ids or names joined by commas, as the app posts them.
            for (String s : value.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        } else if (value.isJsonObject()) {
            JsonElement item = shape(value, kind);
            if (item != null) out.add(item);
        }
        return out;
    }

    private static JsonElement text(JsonElement value) {
        if (value.isJsonPrimitive()) return value;
        if (value.isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement x : value.getAsJsonArray()) {
                if (!x.isJsonPrimitive()) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(x.getAsString());
            }
            return new JsonPrimitive(sb.toString());
        }
        JsonObject o = value.getAsJsonObject();
        if (o.has("$oid")) return o.get("$oid");
        if (o.has("$date")) return new JsonPrimitive(iso(o.get("$date").getAsLong()));
        return null;
    }

    private static JsonElement number(JsonElement value, boolean fraction) {
        if (value.isJsonArray()) return new JsonPrimitive(value.getAsJsonArray().size());
        if (value.isJsonObject()) {
            JsonObject o = value.getAsJsonObject();
            return o.has("$date") ? o.get("$date") : null;
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isNumber()) return p;
        if (p.isBoolean()) return new JsonPrimitive(p.getAsBoolean() ? 1 : 0);
        String s = p.getAsString().trim();
        try {
            return fraction ? new JsonPrimitive(Double.parseDouble(s)) : new JsonPrimitive(Long.parseLong(s));
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(s);
                return fraction ? new JsonPrimitive(d) : new JsonPrimitive((long) d);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    private static JsonElement bool(JsonElement value) {
        if (value.isJsonArray()) return new JsonPrimitive(value.getAsJsonArray().size() > 0);
        if (!value.isJsonPrimitive()) return null;
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isBoolean()) return p;
        if (p.isNumber()) return new JsonPrimitive(p.getAsDouble() != 0);
        String s = p.getAsString().trim().toLowerCase(Locale.ROOT);
        return new JsonPrimitive(s.equals("true") || s.equals("yes") || s.equals("y") || s.equals("1") || s.equals("on"));
    }

    private static JsonElement date(JsonElement value) {
        if (value.isJsonObject()) return value.getAsJsonObject().has("$date") ? value : null;
        if (!value.isJsonPrimitive()) return null;
        Long millis = millis(value.getAsJsonPrimitive());
        if (millis == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("$date", millis);
        return o;
    }

    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd hh:mm a", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy hh:mm a",
            "dd/MM/yyyy", "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd MMM yyyy HH:mm", "dd MMM yyyy hh:mm a", "dd MMM yyyy",
            "EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy", "EEE dd MMM yyyy", "MMM dd, yyyy", "MMM dd yyyy",
    };

    private static final String[] TIME_FORMATS = {"hh:mm a", "h:mm a", "HH:mm:ss", "HH:mm"};

    /** Milliseconds of a date given as a number (milliseconds, or seconds) or as text, else null. */
    static Long millis(JsonPrimitive p) {
        if (p.isNumber()) {
            long n = p.getAsLong();
            return n < 100000000000L ? n * 1000 : n;
        }
        if (!p.isString()) return null;
        String s = p.getAsString().trim();
        if (s.isEmpty()) return null;
        if (s.matches("\\d{9,}")) return millis(new JsonPrimitive(Long.parseLong(s)));
        for (String f : DATE_FORMATS) {
            Date d = parse(s, f);
            if (d != null) return d.getTime();
        }
        for (String f : TIME_FORMATS) {
            Date t = parse(s, f);
            if (t == null) continue;
            // A time of day alone is taken as that time today.
            Calendar time = Calendar.getInstance();
            time.setTime(t);
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            c.set(Calendar.SECOND, time.get(Calendar.SECOND));
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }
        return null;
    }

    private static Date parse(String s, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.ENGLISH);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s, pos);
        return d != null && pos.getIndex() == s.length() ? d : null;
    }

    /** The date as yyyy-MM-dd'T'HH:mm:ss in this machine's time zone. */
    static String iso(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}
